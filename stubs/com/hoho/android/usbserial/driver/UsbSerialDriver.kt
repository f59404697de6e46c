/*
 * Stand-in for usb-serial-for-android (com.hoho.android.usbserial), which no registry here serves.
 * Only the members the app calls.
 */
package com.hoho.android.usbserial.driver

import android.hardware.usb.UsbDevice

/** A USB serial device and its ports. */
interface UsbSerialDriver {
    val device: UsbDevice
    val ports: List<UsbSerialPort>
}

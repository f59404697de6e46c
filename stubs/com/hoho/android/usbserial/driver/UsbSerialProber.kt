/*
 * Stand-in for usb-serial-for-android (com.hoho.android.usbserial), which no registry here serves.
 * Only the members the app calls. Every attached device is taken as a CDC-ACM serial device.
 */
package com.hoho.android.usbserial.driver

import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

class UsbSerialProber {
    fun probeDevice(device: UsbDevice): UsbSerialDriver = CdcAcmSerialDriver(device)

    fun findAllDrivers(usbManager: UsbManager): List<UsbSerialDriver> = usbManager.deviceList.values.map(::probeDevice)

    companion object {
        @JvmStatic
        fun getDefaultProber(): UsbSerialProber = UsbSerialProber()
    }
}

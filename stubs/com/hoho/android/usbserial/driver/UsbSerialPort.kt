/*
 * Stand-in for usb-serial-for-android (com.hoho.android.usbserial), which no registry here serves.
 * Only the members the app calls. The port does real CDC-ACM work on the UsbDeviceConnection:
 * line coding and control lines by control transfers, writes by bulk transfers, reads by UsbRequest.
 */
package com.hoho.android.usbserial.driver

import android.hardware.usb.UsbDeviceConnection
import java.io.IOException

/** One serial port of a USB serial device. */
interface UsbSerialPort {
    val driver: UsbSerialDriver

    @Throws(IOException::class)
    fun open(connection: UsbDeviceConnection)

    @Throws(IOException::class)
    fun close()

    @Throws(IOException::class)
    fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int)

    @Throws(IOException::class)
    fun write(src: ByteArray, timeout: Int)

    /** Reads into [dest]; a [timeout] of 0 waits until data comes. Returns the count read. */
    @Throws(IOException::class)
    fun read(dest: ByteArray, timeout: Int): Int

    @Throws(IOException::class)
    fun setDTR(value: Boolean)

    @Throws(IOException::class)
    fun setRTS(value: Boolean)

    val isOpen: Boolean

    companion object {
        const val DATABITS_8 = 8
        const val STOPBITS_1 = 1
        const val STOPBITS_2 = 2
        const val PARITY_NONE = 0
    }
}

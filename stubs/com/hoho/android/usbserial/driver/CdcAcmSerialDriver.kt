/*
 * Stand-in for usb-serial-for-android (com.hoho.android.usbserial), which no registry here serves.
 * A CDC-ACM driver: the one kind of serial device this stand-in speaks to.
 */
package com.hoho.android.usbserial.driver

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbRequest
import java.io.IOException
import java.nio.ByteBuffer

class CdcAcmSerialDriver(
    override val device: UsbDevice,
) : UsbSerialDriver {
    override val ports: List<UsbSerialPort> = listOf(CdcAcmSerialPort())

    inner class CdcAcmSerialPort : UsbSerialPort {
        private var connection: UsbDeviceConnection? = null
        private var readEndpoint: UsbEndpoint? = null
        private var writeEndpoint: UsbEndpoint? = null
        private var request: UsbRequest? = null
        private var dtr = false
        private var rts = false

        override val driver: UsbSerialDriver get() = this@CdcAcmSerialDriver
        override val isOpen: Boolean get() = connection != null

        // Unlike the library, which looks for the CDC control and data interfaces, this stub
        // claims every interface and keeps the last bulk IN and last bulk OUT endpoints it finds.
        override fun open(connection: UsbDeviceConnection) {
            if (this.connection != null) throw IOException("Already open")
            for (i in 0 until device.interfaceCount) {
                val intf = device.getInterface(i)
                if (!connection.claimInterface(intf, true)) throw IOException("Cannot claim interface $i")
                for (e in 0 until intf.endpointCount) {
                    val ep = intf.getEndpoint(e)
                    if (ep.type != UsbConstants.USB_ENDPOINT_XFER_BULK) continue
                    if (ep.direction == UsbConstants.USB_DIR_IN) readEndpoint = ep else writeEndpoint = ep
                }
            }
            this.connection = connection
            request = UsbRequest().apply { initialize(connection, readEndpoint) }
        }

        override fun close() {
            val c = connection ?: throw IOException("Already closed")
            connection = null
            request?.close()
            request = null
            c.close()
        }

        private fun control(request: Int, value: Int, data: ByteArray?) {
            val c = connection ?: throw IOException("Not open")
            // Here wIndex is always 0, while the library sends the number of the CDC control
            // interface.
            val r = c.controlTransfer(0x21, request, value, 0, data, data?.size ?: 0, 5000)
            if (r < 0) throw IOException("Control transfer 0x${request.toString(16)} failed: $r")
        }

        override fun setParameters(baudRate: Int, dataBits: Int, stopBits: Int, parity: Int) {
            require(baudRate > 0) { "Invalid baud rate: $baudRate" }
            val stop = if (stopBits == UsbSerialPort.STOPBITS_2) 2 else 0
            val coding =
                byteArrayOf(
                    (baudRate and 0xFF).toByte(),
                    (baudRate shr 8 and 0xFF).toByte(),
                    (baudRate shr 16 and 0xFF).toByte(),
                    (baudRate shr 24 and 0xFF).toByte(),
                    stop.toByte(),
                    parity.toByte(),
                    dataBits.toByte(),
                )
            control(SET_LINE_CODING, 0, coding)
        }

        override fun write(src: ByteArray, timeout: Int) {
            val c = connection ?: throw IOException("Not open")
            var offset = 0
            while (offset < src.size) {
                val n = c.bulkTransfer(writeEndpoint, src, offset, src.size - offset, timeout)
                if (n <= 0) throw IOException("Write failed after $offset of ${src.size} bytes")
                offset += n
            }
        }

        override fun read(dest: ByteArray, timeout: Int): Int {
            val c = connection ?: throw IOException("Not open")
            val req = request ?: throw IOException("Not open")
            // One byte per request: a request completes only once its buffer is full.
            val buffer = ByteBuffer.wrap(dest, 0, minOf(1, dest.size)).slice()
            if (!req.queue(buffer)) throw IOException("Queueing USB request failed")
            val done = if (timeout > 0) c.requestWait(timeout.toLong()) else c.requestWait()
            if (done == null) throw IOException("Waiting for USB request failed")
            return buffer.position()
        }

        override fun setDTR(value: Boolean) {
            dtr = value
            lines()
        }

        override fun setRTS(value: Boolean) {
            rts = value
            lines()
        }

        private fun lines() = control(SET_CONTROL_LINE_STATE, (if (dtr) 1 else 0) or (if (rts) 2 else 0), null)
    }

    private companion object {
        const val SET_LINE_CODING = 0x20
        const val SET_CONTROL_LINE_STATE = 0x22
    }
}

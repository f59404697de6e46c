/*
 * Adapts a USB serial port to an OutputStream: each write sends a new byte array to the port with
 * a 1000 ms timeout, and close releases the I/O manager, port and connection.
 */
package network.columba.app.rns.host.usb

import android.hardware.usb.UsbDeviceConnection

import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.util.SerialInputOutputManager

import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean

/**
 * OutputStream wrapper for USB serial write operations. Provides byte-level writing with a 1-second
 * timeout per write.
 */
internal class SerialOutputStream(
    private val port: UsbSerialPort,
    private val streamIoManager: SerialInputOutputManager,
    private val connection: UsbDeviceConnection,
) : OutputStream() {
    /**
     * Makes close run its teardown at most once, even across threads.
     */
    private val closed = AtomicBoolean(false)

    override fun write(b: Int) {
        port.write(byteArrayOf(b.toByte()), 1000)
    }

    override fun write(
        b: ByteArray,
        off: Int,
        len: Int,
    ) {
        // Sends only the requested slice, e.g. off=2, len=3 sends bytes 2 through 4.
        port.write(b.copyOfRange(off, off + len), 1000)
    }

    override fun close() {
        if (closed.compareAndSet(false, true)) {
            try {
                // The nested finally blocks still close the port and then the connection if an
                // earlier step throws.
                streamIoManager.stop()
            } finally {
                try {
                    port.close()
                } finally {
                    connection.close()
                }
            }
        }
    }
}

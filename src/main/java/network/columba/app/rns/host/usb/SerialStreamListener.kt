package network.columba.app.rns.host.usb

import android.util.Log

import com.hoho.android.usbserial.util.SerialInputOutputManager

import java.io.PipedOutputStream

/**
 * Streams incoming USB serial data into a piped stream. This bridges the callback-based USB
 * serial API to a stream-based interface.
 */
internal class SerialStreamListener(
    private val pipedOut: PipedOutputStream,
) : SerialInputOutputManager.Listener {
    override fun onNewData(data: ByteArray) {
        try {
            // Write blocks while the pipe buffer is full, and data arriving after the pipe closes
            // is dropped silently.
            pipedOut.write(data)
            pipedOut.flush()
        } catch (_: Exception) {
            // Stream closed
        }
    }

    override fun onRunError(e: Exception) {
        Log.e("Columba:USBBridge", "USB serial stream error: ${e.message}")
        try {
            // Closing lets the reading side see end-of-stream once buffered data is consumed.
            pipedOut.close()
        } catch (_: Exception) {
            // Already closed
        }
    }
}

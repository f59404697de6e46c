/*
 * Sends a VERSION line over a 115200-baud USB serial link and collects the reply for up to 1.5
 * seconds, stopping early once PyxisDeviceDetector.parseIdentity recognises it. Failures other
 * than cancellation are logged and give null, and both streams are closed afterwards.
 */
package network.columba.app.rns.host.flasher

import android.util.Log
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun RNodeFlasher.queryPyxisVersion(deviceId: Int): String? = withContext(Dispatchers.IO) {
    var inputStream: InputStream? = null
    var outputStream: OutputStream? = null
    try {
        val streams = usbBridge.openSerialStreams(
            context = null,
            device = null,
            deviceId = deviceId,
            baudRate = 115200,
            dataBits = null,
            stopBits = null,
        )
        inputStream = streams.first
        outputStream = streams.second
        outputStream.write("VERSION\n".encodeToByteArray())
        outputStream.flush()
        val response = StringBuilder()
        val deadline = System.currentTimeMillis() + 1500L
        // Read until the device identifies itself, the deadline passes or the buffer limit is reached.
        while (System.currentTimeMillis() < deadline && response.length < 4096) {
            var available = inputStream.available()
            // Reads only bytes already buffered, so the loop can recheck the deadline between
            // reads; 4096 characters caps the reply.
            while (available > 0 && response.length < 4096) {
                val value = inputStream.read()
                if (value < 0) break
                response.append(value.toChar())
                available = inputStream.available()
            }
            if (PyxisDeviceDetector.parseIdentity(response.toString()) != null) break
            // A 25 ms pause between polls; delay also lets cancellation end the loop.
            delay(25)
        }
        // The raw text is returned even when no identity was parsed, so it may be partial or
        // empty.
        response.toString()
    } catch (expected: CancellationException) {
        // Rethrown so that coroutine cancellation is not turned into a null result.
        throw expected
    } catch (error: Exception) {
        Log.d("Columba:RNodeFlasher", "Pyxis VERSION probe did not identify device $deviceId: ${error.message}")
        null
    } finally {
        // Close errors are ignored so that cleanup cannot replace the result.
        try {
            outputStream?.close()
        } catch (_: Exception) {
        }
        try {
            inputStream?.close()
        } catch (_: Exception) {
        }
    }
}

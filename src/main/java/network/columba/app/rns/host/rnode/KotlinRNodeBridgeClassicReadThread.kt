package network.columba.app.rns.host.rnode

import android.bluetooth.BluetoothSocket
import android.util.Log

import java.io.BufferedInputStream
import java.io.IOException

import kotlinx.coroutines.delay

private const val TAG = "Columba:RNodeBridge"

/**
 * Owner-bound Classic RFCOMM reader. Reads from the stream of [ownerSocket]
 * while that socket is still the current reader and publishes each chunk to
 * the bridge; stops when publishing is refused or the stream ends.
 */
internal suspend fun KotlinRNodeBridge.readClassicLoop(
    ownerSocket: BluetoothSocket,
    ownerInputStream: BufferedInputStream,
) {
    val buffer = ByteArray(4096)
    Log.d(TAG, "Classic read thread started")

    try {
        while (isCurrentClassicReader(ownerSocket)) {
            // Poll instead of blocking so ownership is re-checked regularly.
            val available = ownerInputStream.available()
            // An idle stream sleeps 10 ms per poll, so ownership is checked again about every 10
            // ms.
            if (available <= 0) {
                delay(10)
                continue
            }
            val bytesRead = ownerInputStream.read(buffer, 0, minOf(available, buffer.size))
            if (bytesRead <= 0) {
                if (bytesRead == -1) {
                    Log.i(TAG, "End of stream - connection closed by remote")
                    break
                }
                continue
            }

            // Copy only the bytes read, because buffer is reused by the next read.
            val bs = buffer.copyOf(bytesRead)
            if (!publishClassicRead(ownerSocket, bs)) break
            Log.v(TAG, "Classic received $bytesRead bytes")
        }
    } catch (e: IOException) {
        // Only log errors for the still-current, connected socket.
        if (bluetoothSocket === ownerSocket && isConnected.get()) {
            Log.e(TAG, "Classic read error", e)
        }
    } finally {
        Log.d(TAG, "Classic read thread stopped")
        // Runs on every exit: lost ownership, end of stream, refused publish, IOException or
        // cancellation.
        handleClassicReaderFinished(ownerSocket)
    }
}

package network.columba.app.rns.host.rnode

import android.util.Log

private const val TAG = "Columba:RNodeBridge"

/**
 * Write KISS bytes to the owner's Classic RFCOMM stream, flush it and
 * return the number of bytes written.
 */
internal suspend fun KotlinRNodeBridge.ClassicWriteOwner.writeClassicBytes(data: ByteArray): Int {
    stream.write(data)
    stream.flush()
    Log.v(TAG, "Wrote ${data.size} bytes (Classic)")
    // The count is always data.size. Exceptions from write or flush reach the caller.
    return data.size
}

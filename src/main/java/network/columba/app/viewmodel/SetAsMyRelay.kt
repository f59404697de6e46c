/*
 * Adds the given destination as a preferred relay through propagationNodeManager and logs the
 * outcome; ordinary exceptions are logged and swallowed, so the caller never sees them.
 */
package network.columba.app.viewmodel

import android.util.Log

import java.util.concurrent.CancellationException

/** Set a node as your preferred propagation relay. */
suspend fun AnnounceStreamViewModel.setAsMyRelay(destinationHash: String) {
    try {
        propagationNodeManager.addPreferredRelay(destinationHash, null)
        Log.d("AnnounceStreamViewModel", "Set ${destinationHash.take(16)} as my relay")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("AnnounceStreamViewModel", "Failed to set relay: $destinationHash", e)
    }
}

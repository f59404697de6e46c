/*
 * Deletes one announce by destination hash and then marks its row deleted; cancellation
 * propagates, and other failures are only logged.
 */
package network.columba.app.viewmodel

import android.util.Log
import java.util.concurrent.CancellationException

/**
 * Delete a single announce.
 */
internal suspend fun AnnounceStreamViewModel.deleteAnnounce(destinationHash: String) {
    try {
        announceRepository.deleteAnnounce(destinationHash)
        // Runs only after the repository delete returns, so a failed delete leaves the row
        // unmarked.
        markRowDeleted(destinationHash)
        Log.d("AnnounceStreamViewModel", "Deleted announce: $destinationHash")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("AnnounceStreamViewModel", "Failed to delete announce: $destinationHash", e)
    }
}

/*
 * Deletes stored announces, keeping contacts' announces when an active identity exists and
 * clearing all otherwise, then drops row edits and refreshes the list; failures other than
 * cancellation are only logged.
 */
package network.columba.app.viewmodel

import network.columba.app.data.repository.getActiveIdentitySync
import android.util.Log
import java.util.concurrent.CancellationException

internal suspend fun AnnounceStreamViewModel.deleteAllAnnounces() {
    try {
        val activeIdentity = identityRepository.getActiveIdentitySync()
        if (activeIdentity != null) {
            announceRepository.deleteAllAnnouncesExceptContacts(activeIdentity.identityHash)
            Log.d("AnnounceStreamViewModel", "Deleted non-contact announces for identity: ${activeIdentity.identityHash}")
        } else {
            announceRepository.deleteAllAnnounces()
            Log.d("AnnounceStreamViewModel", "Deleted all announces (no active identity)")
        }
        // Drops every pending row edit, since the rows they refer to may be gone, before the list
        // is refreshed.
        _rowEdits.value = emptyMap()
        refreshAnnounces()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("AnnounceStreamViewModel", "Failed to delete announces", e)
    }
}

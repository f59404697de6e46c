/*
 * Forwards a thread rename to the conversation repository, adding the view model's current peer
 * name.
 */
package network.columba.app.viewmodel

import android.util.Log

@Suppress("TooGenericExceptionCaught", "SwallowedException", "RedundantSuspendModifier")
internal suspend fun MessagingViewModel.renameThread(
    peerHash: String,
    bytes: ByteArray,
    title: String?,
) {
    // Exceptions are logged and swallowed, not rethrown.
    try {
        conversationRepository.renameThread(peerHash, bytes, title, currentPeerName)
    } catch (e: Exception) {
        Log.e("MessagingViewModel", "Error renaming thread", e)
    }
}

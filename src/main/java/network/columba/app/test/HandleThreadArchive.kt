/*
 * Sets or clears the archived flag on one conversation thread through the repository, then logs
 * thread_archive_ok, or thread_archive_err if anything is thrown. threadHex only labels the log
 * line; the repository gets threadId.
 */
package network.columba.app.test

import android.util.Log
import network.columba.app.data.repository.ConversationRepository

/**
 * TEST-ONLY archive / unarchive.
 */
internal suspend fun handleThreadArchive(
    repo: ConversationRepository,
    peerHash: String,
    threadId: ByteArray,
    archived: Boolean,
    threadHex: String,
) {
    try {
        repo.setThreadArchived(peerHash, threadId, archived)
        Log.i("COLUMBA_TEST", "thread_archive_ok peer=$peerHash thread=$threadHex archived=$archived")
    } catch (t: Throwable) {
        Log.i("COLUMBA_TEST", "thread_archive_err reason=${escape(t.message ?: "unknown")} thread=$threadHex")
    }
}

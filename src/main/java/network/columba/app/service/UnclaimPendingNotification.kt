package network.columba.app.service

import android.util.Log
import network.columba.app.data.db.dao.MessageDao
import network.columba.app.data.db.dao.PendingNotificationMessage

// Releases the handled-claim on a pending notification; a failure is logged and returned as the Result.
internal suspend fun MessageDao.unclaimPendingNotification(
    message: PendingNotificationMessage,
    identityHash: String,
): Result<Int> =
    runCatching {
        // Any Throwable becomes a failed Result instead of propagating; the log shows only the
        // first 16 characters of the id.
        unackNotificationHandled(message.id, identityHash)
    }.onFailure { e ->
        Log.w("MessageCollector", "Could not un-claim ${message.id.take(16)}", e)
    }

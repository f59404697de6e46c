/*
 * Reads the saved incoming message size limit, in kilobytes, from settings and applies it to the
 * LXMF layer, logging any failure as a warning instead of throwing.
 */
package network.columba.app

import android.util.Log

private const val TAG = "ColumbaApplication"

internal suspend fun ColumbaApplication.applySavedIncomingMessageSizeLimit() {
    runCatching {
        val limitKb = settingsRepository.getIncomingMessageSizeLimitKb()
        // The value is passed on still in kilobytes, matching the KB unit in the log line.
        val limitInt = limitKb.toInt()
        rnsLxmf.setIncomingMessageSizeLimit(limitInt)
        Log.d(TAG, "Applied saved incoming message size limit: ${limitInt}KB")
    }.onFailure { throwable ->
        Log.w(TAG, "Failed to apply saved incoming message size limit", throwable)
    }
}

/*
 * Saves the threads feature flag through the settings repository and logs a COLUMBA_TEST line,
 * threads_flag_ok or threads_flag_err, so a failed save is logged and not thrown.
 */
package network.columba.app.test

import android.util.Log
import network.columba.app.repository.SettingsRepository

// =========================================================================
//  Feature flag
// =========================================================================

/** Persist the threads flag and log whether saving succeeded. */
internal suspend fun setThreadsFlag(repo: SettingsRepository, enabled: Boolean) {
    try {
        repo.saveThreadsEnabled(enabled)
        // This runs only when the save returns without throwing.
        Log.i("COLUMBA_TEST", "threads_flag_ok enabled=$enabled")
    } catch (t: Throwable) {
        Log.i("COLUMBA_TEST", "threads_flag_err reason=${escape(t.message ?: "unknown")}")
    }
}

/*
 * Runs checkPendingContacts repeatedly until the scope is cancelled, waiting three hours between
 * attempts.
 */
package network.columba.app.service

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runIdentityCheckLoop(manager: IdentityResolutionManager) {
    while (isActive) {
        try {
            manager.checkPendingContacts()
        } catch (e: Exception) {
            Log.e("IdentityResolutionMgr", "Error during identity resolution check", e)
        }
        // Re-check pending contacts every 3 hours
        delay(10_800_000L)
    }
}

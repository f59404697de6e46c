/*
 * Repeatedly runs expired-location cleanup until the scope stops being active; the first cleanup
 * waits for a full delay.
 */
package network.columba.app.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun LocationSharingManager.startMaintenanceLoop(scope: CoroutineScope) {
    // Cleanup expired locations every 5 minutes
    while (scope.isActive) {
        delay(300000)
        cleanupExpiredLocations()
    }
}

/*
 * Waits five seconds, then requests paths for recent conversations once.
 */
package network.columba.app.service

import kotlinx.coroutines.delay

internal suspend fun IdentityResolutionManager.runStartupPathRequest() {
    delay(5000)
    requestPathsForRecentConversations()
}

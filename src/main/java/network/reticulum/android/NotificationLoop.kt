package network.reticulum.android

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Periodic notification updates
 */
internal suspend fun CoroutineScope.runNotificationLoop(service: ReticulumService) {
    // Wait a bit for initial setup to complete
    delay(3000)

    // Runs until the scope is cancelled. The first update comes after 3 s, then every 5 s.
    while (isActive) {
        service.updateNotificationDebounced()

        // Update notification every 5 seconds
        delay(5000)
    }
}

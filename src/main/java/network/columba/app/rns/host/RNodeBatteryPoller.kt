package network.columba.app.rns.host

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import network.columba.app.rns.host.di.ServiceModule

/**
 * Poll the RNode battery level every 15 s into the status-bar notification.
 * A failed read, or none (no RNode), is reported as null.
 */
internal suspend fun ReticulumService.pollRNodeBattery(
    scope: CoroutineScope,
    managers: () -> ServiceModule.ServiceManagers,
) {
    // Ends once the given scope is cancelled.
    while (scope.isActive) {
        // A throw, a null or a negative read (no RNode) all become null, so one failed poll never ends the loop.
        val battery = runCatching { rnsBackend.transportAdmin.getRNodeBattery() }.getOrNull()?.takeIf { it >= 0 }
        managers().notificationManager.updateRNodeBattery(battery)
        delay(15_000L)
    }
}

package network.columba.app.rns.host

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import network.columba.app.rns.host.di.ServiceModule

/**
 * Poll the RNode battery level every 15 s into the status-bar notification.
 * A failed read is reported as -1.
 */
internal suspend fun ReticulumService.pollRNodeBattery(
    scope: CoroutineScope,
    managers: () -> ServiceModule.ServiceManagers,
) {
    // Ends once the given scope is cancelled.
    while (scope.isActive) {
        // A throw or a null read both become -1, so one failed poll never ends the loop.
        val battery = runCatching { rnsBackend.transportAdmin.getRNodeBattery() }.getOrNull() ?: -1
        managers().notificationManager.updateRNodeBattery(battery)
        delay(15_000L)
    }
}

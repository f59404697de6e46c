/*
 * Reloads audio routes every two seconds while the given scope stays active.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Refresh available audio routes periodically. */
internal suspend fun CallViewModel.startAudioRouteRefresh(scope: CoroutineScope) {
    while (scope.isActive) {
        // The delay runs first, so the first reload comes two seconds after start.
        delay(2000L)
        loadAudioRoutes()
    }
}

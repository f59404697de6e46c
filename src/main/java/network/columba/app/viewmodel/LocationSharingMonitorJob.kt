package network.columba.app.viewmodel

/**
 * Monitors active location sharing sessions from LocationSharingManager and keeps
 * the active sessions in SettingsViewModel's state up to date.
 *
 * [activeSessions] is a StateFlow, so collecting it never completes.
 */
internal class LocationSharingMonitorJob(
    private val viewModel: SettingsViewModel,
) {
    /**
     * Suspends for as long as the sessions flow stays open, so launch it in its own coroutine and
     * stop it by cancelling that coroutine.
     */
    suspend fun run() {
        viewModel.locationSharingManager.activeSessions
            .collect(LocationSharingMonitorCollector(viewModel))
    }
}

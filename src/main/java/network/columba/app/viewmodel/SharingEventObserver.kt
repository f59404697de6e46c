package network.columba.app.viewmodel

import network.columba.app.R
import network.columba.app.service.SharingEvent

/**
 * Observes sharing events from [LocationSharingManager] and surfaces a user-facing
 * message when sharing is blocked.
 */
internal class SharingEventObserver(
    private val viewModel: MessagingViewModel,
) {
    suspend fun run() {
        // Only Blocked events produce a message; all other sharing events are ignored.
        viewModel.locationSharingManager.sharingEvents.collect { event ->
            if (event is SharingEvent.Blocked) {
                // Every Blocked event emits the same hint text.
                viewModel._locationSharingMessage.emit(
                    UiMessage.Text(R.string.location_sharing_off_settings_hint),
                )
            }
        }
    }
}

/*
 * Copies each emitted notification privacy level into the settings state, leaving all other fields
 * unchanged.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import network.columba.app.data.model.NotificationPrivacyLevel

internal class NotificationPrivacyCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<NotificationPrivacyLevel> {
    override suspend fun emit(value: NotificationPrivacyLevel) {
        // The update call re-runs this copy if another writer changes the state at the same
        // moment.
        viewModel._state.update { it.copy(notificationPrivacyLevel = value) }
    }
}

/*
 * Copies each emitted voice-call permission flag into the settings state's allowVoiceCalls field.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class VoiceCallsPrivacyCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only allowVoiceCalls changes; other state fields keep their current values.
        viewModel._state.update { it.copy(allowVoiceCalls = value) }
    }
}

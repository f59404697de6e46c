/*
 * Copies the settings display name into the editable input state, as a single step.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import network.columba.app.viewmodel.SettingsState

internal suspend fun syncDisplayNameInput(
    settingsState: State<SettingsState>,
    displayNameInput: MutableState<String>,
) {
    // Replaces whatever the input held, including any unsaved edits.
    displayNameInput.value = settingsState.value.displayName
}

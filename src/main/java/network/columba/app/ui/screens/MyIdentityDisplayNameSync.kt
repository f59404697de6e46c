package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import network.columba.app.viewmodel.SettingsState

internal suspend fun syncDisplayNameInput(
    settingsStateDelegate: State<SettingsState>,
    displayNameInputDelegate: MutableState<String>,
) {
    // Overwrites any unsaved text in the input with the current settings display name.
    displayNameInputDelegate.value = settingsStateDelegate.value.displayName
}

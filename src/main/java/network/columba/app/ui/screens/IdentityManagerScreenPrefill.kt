package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState

// Opens the paste-key dialog pre-filled with the given key, if one was passed in.
internal suspend fun prefillPasteKey(
    prefilledBase32Key: String?,
    pasteKeyInitialValue: MutableState<String>,
    showPasteKeyDialog: MutableState<Boolean>,
) {
    if (prefilledBase32Key != null) {
        // The key is stored before the flag, so the dialog opens already filled.
        pasteKeyInitialValue.value = prefilledBase32Key
        showPasteKeyDialog.value = true
    }
}

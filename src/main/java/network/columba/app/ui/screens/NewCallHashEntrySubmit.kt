package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import network.columba.app.viewmodel.NewCallInputMode
import network.columba.app.viewmodel.NewCallLookupState
import network.columba.app.viewmodel.NewCallViewModel

/**
 * Submits the pending [hashInput] text in the given [mode] when it is not blank
 * and the lookup state is still idle.
 */
internal fun submitPendingHash(
    viewModel: NewCallViewModel,
    mode: NewCallInputMode,
    hashInput: MutableState<String>,
) {
    val pending = hashInput.value
    // Blank text is never submitted, and a submit while a lookup runs is dropped, so repeated
    // triggers cannot stack requests; after a refused or failed lookup a corrected hash goes.
    val state = viewModel.state.value
    if (pending.isNotBlank() && (state is NewCallLookupState.Idle || state is NewCallLookupState.InvalidInput || state is NewCallLookupState.NetworkRequestFailed)) {
        viewModel.submit(pending, mode)
    }
}

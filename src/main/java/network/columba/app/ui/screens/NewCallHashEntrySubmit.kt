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
    // Blank text is never submitted, and a submit in any lookup state other than Idle is dropped,
    // so repeated triggers cannot stack requests.
    if (pending.isNotBlank() && viewModel.state.value is NewCallLookupState.Idle) {
        viewModel.submit(pending, mode)
    }
}

package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import network.columba.app.viewmodel.CallDetailsViewModel
import network.columba.app.viewmodel.CallInitiationFailure

// Surfaces a reported call-again failure and marks it consumed; names that don't
// match a known failure are ignored.
suspend fun handleCallAgainFailure(
    viewModel: CallDetailsViewModel,
    callAgainFailureName: State<String?>,
    callActionPending: MutableState<Boolean>,
    callAgainFailure: MutableState<CallInitiationFailure?>
) {
    val failureName = callAgainFailureName.value ?: return
    // valueOf throws on an unknown name; runCatching maps that to null, returning early without
    // consuming it.
    val failure = runCatching { CallInitiationFailure.valueOf(failureName) }.getOrNull() ?: return
    callActionPending.value = false
    callAgainFailure.value = failure
    // Runs only after the failure is stored, so consuming it loses nothing.
    viewModel.consumeCallAgainFailure()
}

package network.columba.app.viewmodel

import android.util.Log

/**
 * Runs [SettingsViewModel.addManualPropagationNode]: adds a manual propagation node to the
 * preferred-relay list via `PropagationNodeManager.addPreferredRelay`.
 */
internal class ManualPropagationNodeAdder(
    private val model: SettingsViewModel,
    private val destinationHash: String,
    private val nickname: String,
) {
    suspend fun execute() {
        // An exception from addPreferredRelay propagates to the caller, and the log line below is
        // then skipped.
        model.propagationNodeManager.addPreferredRelay(destinationHash, nickname)
        Log.d("SettingsViewModel", "Manual propagation node added: $destinationHash")
    }
}

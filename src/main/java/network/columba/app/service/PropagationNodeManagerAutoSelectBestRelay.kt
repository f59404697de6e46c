package network.columba.app.service

import kotlinx.coroutines.flow.first

/**
 * If auto-select is enabled, no preferred propagation node is stored, and the first loaded relay
 * state has no relay, try to auto-select the best relay once. Awaits the first
 * [RelayLoadState.Loaded] emission of [PropagationNodeManager.currentRelayState] before deciding.
 */
internal suspend fun PropagationNodeManager.autoSelectBestRelay() {
    val isAutoSelect = settingsRepository.getAutoSelectPropagationNode().first()
    val listEmpty = preferredPropagationNodeRepository.count() == 0
    // Suspends until a Loaded state arrives; the cast always succeeds because first returns a
    // matching value.
    val loaded =
        currentRelayState.first { it is RelayLoadState.Loaded } as RelayLoadState.Loaded

    // A stored preferred node or a current relay blocks selection.
    if (isAutoSelect && listEmpty && loaded.relay == null) {
        selectBestRelay()
    }
}

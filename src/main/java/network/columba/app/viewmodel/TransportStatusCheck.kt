package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import network.columba.app.rns.api.RnsCore

/**
 * Check transport status and update the observable state.
 *
 * Queries [core] for its transport status and publishes the result to
 * [isTransportEnabled]. Failures are logged and leave the state unchanged.
 */
internal suspend fun checkTransportStatus(
    isTransportEnabled: MutableStateFlow<Boolean>,
    core: RnsCore,
) {
    try {
        // The result is read into a local first, so the flow is written only when the call returns
        // without throwing.
        val transportEnabled = core.isTransportEnabled()
        isTransportEnabled.value = transportEnabled
    } catch (e: Exception) {
        Log.w("ChatsViewModel", "Failed to check transport status", e)
    }
}

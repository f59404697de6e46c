package network.columba.app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import network.columba.app.rns.api.model.NetworkStatus

internal suspend fun DebugViewModel.observeDebugInfo() {
    rnsTransportAdmin.debugInfoFlow
        .onStart {
            // Trigger initial fetch once the flow starts, using a separate coroutine
            // so we don't block the collection from receiving subsequent events.
            viewModelScope.launch {
                // Wait for network to be ready before requesting debug info
                var attempts = 0
                // After 30 failed polls, about 30 seconds, it stops without ever requesting debug
                // info.
                while (attempts < 30) { // Wait up to 30 seconds
                    // first() reads only the current status, so each pass polls once rather than
                    // waiting for a change.
                    val status = rnsCore.networkStatus.first()
                    if (status is NetworkStatus.READY) {
                        rnsTransportAdmin.getDebugInfo()
                        break
                    }
                    kotlinx.coroutines.delay(1000)
                    attempts++
                }
            }
        }.collect(DebugInfoCollector(this))
}

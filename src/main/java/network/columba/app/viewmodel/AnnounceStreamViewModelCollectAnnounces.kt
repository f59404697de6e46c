/*
 * Subscribes to the core's announce stream in viewModelScope and hands every event's fields,
 * unchanged, to announceProcessor, one processAnnounce call per event.
 */
package network.columba.app.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * Start collecting announces from the service Flow.
 * Delegates to announceProcessor for processing.
 */
fun AnnounceStreamViewModel.startCollectingAnnounces() {
    // collect suspends for as long as the flow emits, so this coroutine lives until viewModelScope
    // is cancelled.
    viewModelScope.launch {
        rnsCore
            .observeAnnounces()
            .collect { event ->
                announceProcessor.processAnnounce(
                    aspect = event.aspect,
                    destinationHash = event.destinationHash,
                    publicKey = event.publicKey,
                    appData = event.appData,
                    hops = event.hops,
                    announceTimestamp = event.announceTimestamp,
                    nicknameFromAnnounce = event.nicknameFromAnnounce,
                )
            }
    }
}

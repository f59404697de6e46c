package network.columba.app.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.rns.api.model.CallState
import network.columba.app.rns.api.model.VoiceCallState

/**
 * Flow block for the live call state on `Call Details`.
 * When the coarse state is not a live call, a single lookup without state is
 * emitted. Otherwise the [VoiceCallState] is fetched and emitted, and the
 * lookup is retried every 500 ms until it succeeds.
 */
internal class LiveCallStateCollector(
    private val coarseState: CallState,
    private val model: CallDetailsViewModel,
) {
    suspend fun collect(flow: FlowCollector<LiveCallLookup>) {
        // Outside a live call nothing is polled: one stateless lookup marked successful is
        // emitted.
        if (!isLiveCallState(coarseState)) {
            flow.emit(LiveCallLookup(null, true))
            return
        }
        while (true) {
            val result = model.rnsTelephony.getCallState()
            val voice = result.getOrNull()
            // Failed attempts are emitted too, with a null state; the loop ends after the first
            // success.
            flow.emit(LiveCallLookup(voice, result.isSuccess))
            if (result.isSuccess) break
            // Poll again after a short pause until the lookup succeeds.
            delay(500L)
        }
    }
}

package network.columba.app.audio

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.model.CallState

/**
 * Holds the microphone for a call from the moment it rings or connects until it ends, so that a
 * voice-message recording cannot run alongside it.
 */
class CallMicrophoneAdmissionCoordinator @Inject constructor(
    private val microphoneArbiter: MicrophoneAdmissionArbiter,
    private val telephony: RnsTelephony,
    private val applicationScope: CoroutineScope,
) {
    private var lease: MicrophoneAdmissionArbiter.Lease? = null

    fun start() {
        applicationScope.launch {
            telephony.callState.collect { state ->
                val live =
                    state is CallState.Incoming || state is CallState.Ringing ||
                        state is CallState.Connecting || state is CallState.Active
                if (live && lease == null) {
                    lease = microphoneArbiter.tryAcquire(MicrophoneAdmissionArbiter.Owner.CALL)
                } else if (!live) {
                    lease?.let(microphoneArbiter::release)
                    lease = null
                }
            }
        }
    }
}

/*
 * Exposes the bound backend's call state as StateFlows and forwards call commands to it. Each
 * StateFlow comes from state(), which runs its emitter against the newest backend through
 * transformLatest and holds the result in owner.scope. Readers therefore have a value before any
 * backend is bound. Commands suspend in telephony() until a backend is bound.
 */
package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.model.CallState

/** [RnsTelephony] of the bound service backend (see [BoundRnsBackend]). */
class BoundRnsTelephony internal constructor(
    private val owner: BoundRnsBackend,
) : RnsTelephony {
    private suspend fun telephony() = owner.awaitBound().telephony

    /**
     * stateIn with Eagerly starts at once and holds initial until the first emit. For example,
     * callState reads CallState.Idle and isMuted reads false before binding. After a rebind, the
     * flow keeps the old backend's last value until the new emitter emits.
     */
    private fun <T> state(initial: T, emit: suspend FlowCollector<T>.(RnsBackend) -> Unit): StateFlow<T> =
        owner.backends.transformLatest(emit).stateIn(owner.scope, SharingStarted.Eagerly, initial)

    /**
     * The type argument is given explicitly so that T is CallState.
     */
    override val callState: StateFlow<CallState> = state<CallState>(CallState.Idle) { emitCallState(it) }
    override val remoteIdentity: StateFlow<String?> = state(null) { emitRemoteIdentity(it) }
    override val isMuted: StateFlow<Boolean> = state(false) { emitMuted(it) }
    override val isSpeakerOn: StateFlow<Boolean> = state(false) { emitSpeakerOn(it) }
    override val isPttMode: StateFlow<Boolean> = state(false) { collectPttMode(it) }
    override val isPttActive: StateFlow<Boolean> = state(false) { collectPttActive(it) }
    override val activeProfileCode: StateFlow<Int?> = state(null) { collectActiveProfileCode(it) }
    override val callMode: StateFlow<String?> = state(null) { collectCallMode(it) }

    /**
     * Each command waits for a backend to be bound and then passes its arguments through
     * unchanged.
     */
    override suspend fun initiateCall(destinationHash: String, profileCode: Int?) = telephony().initiateCall(destinationHash, profileCode)

    override suspend fun answerCall() = telephony().answerCall()

    override suspend fun hangupCall() = telephony().hangupCall()

    override suspend fun declineCall() = telephony().declineCall()

    override suspend fun setCallMuted(muted: Boolean) = telephony().setCallMuted(muted)

    override suspend fun setCallSpeaker(speakerOn: Boolean) = telephony().setCallSpeaker(speakerOn)

    override suspend fun getCallAudioRoutes() = telephony().getCallAudioRoutes()

    override suspend fun selectCallAudioRoute(deviceId: Int) = telephony().selectCallAudioRoute(deviceId)

    override suspend fun switchCallProfile(profileCode: Int) = telephony().switchCallProfile(profileCode)

    override suspend fun cycleCallMode() = telephony().cycleCallMode()

    override suspend fun setPttActive(active: Boolean) = telephony().setPttActive(active)

    override suspend fun getCallState() = telephony().getCallState()

    override suspend fun setConnecting(destinationHash: String) = telephony().setConnecting(destinationHash)

    override suspend fun setEnded() = telephony().setEnded()

    override suspend fun setMutedLocally(muted: Boolean) = telephony().setMutedLocally(muted)

    override suspend fun setSpeakerLocally(enabled: Boolean) = telephony().setSpeakerLocally(enabled)

    override suspend fun setPttModeLocally(enabled: Boolean) = telephony().setPttModeLocally(enabled)

    override suspend fun setPttActiveLocally(active: Boolean) = telephony().setPttActiveLocally(active)

    override suspend fun setIncomingEnabled(enabled: Boolean) = telephony().setIncomingEnabled(enabled)
}

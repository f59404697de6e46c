/*
 * Mirrors the service's voice-call state into local state flows and forwards call control to the
 * IRnsTelephony binder. The init block starts one collector per value on scope. Each collector
 * writes service updates into an internal MutableStateFlow, which a read-only public view exposes.
 * Commands go through call, which awaits the result callback. initiateCall, answerCall and
 * declineCall wrap it in resultOf, while the other commands let a failure throw.
 */
package network.columba.app.rns.ipc.client

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.model.CallAudioRoute
import network.columba.app.rns.api.model.VoiceCallState
import network.columba.app.rns.ipc.CallAudioRouteCodec
import network.columba.app.rns.ipc.IRnsTelephony
import network.columba.app.rns.ipc.callback.IRnsResultCallback
import network.columba.app.rns.api.model.CallState

/**
 * UI-process [RnsTelephony] over the service's [IRnsTelephony] binder. The call state flows start
 * from the service's current values and then follow its observers while [scope] lives.
 */
class ClientRnsTelephony(
    val remote: IRnsTelephony,
    scope: CoroutineScope,
) : RnsTelephony {
    /**
     * These are the values shown until the service reports: Idle, no remote identity, every toggle
     * off, and no profile code or call mode.
     */
    internal val callStateState = MutableStateFlow<CallState>(CallState.Idle)
    internal val remoteIdentityState = MutableStateFlow<String?>(null)
    internal val isMutedState = MutableStateFlow(false)
    internal val isSpeakerOnState = MutableStateFlow(false)
    internal val isPttModeState = MutableStateFlow(false)
    internal val isPttActiveState = MutableStateFlow(false)
    internal val activeProfileCodeState = MutableStateFlow<Int?>(null)
    internal val callModeState = MutableStateFlow<String?>(null)

    /** Set once an observer delivered a value, so the initial fetch does not overwrite it. */
    @Volatile internal var activeProfileCodeObserverStarted = false

    @Volatile internal var callModeObserverStarted = false

    override val callState: StateFlow<CallState> = callStateState.asStateFlow()
    override val remoteIdentity: StateFlow<String?> = remoteIdentityState.asStateFlow()
    override val isMuted: StateFlow<Boolean> = isMutedState.asStateFlow()
    override val isSpeakerOn: StateFlow<Boolean> = isSpeakerOnState.asStateFlow()
    override val isPttMode: StateFlow<Boolean> = isPttModeState.asStateFlow()
    override val isPttActive: StateFlow<Boolean> = isPttActiveState.asStateFlow()
    override val activeProfileCode: StateFlow<Int?> = activeProfileCodeState.asStateFlow()
    override val callMode: StateFlow<String?> = callModeState.asStateFlow()

    init {
        // Each source runs in its own coroutine, so updates from different sources arrive in no
        // fixed order relative to each other.
        scope.launch { observeTelephonyState() }
        scope.launch { callStateFlow().collect { onCallStateReceived(it) } }
        scope.launch {
            val collector = RemoteIdentityStateCollector(this@ClientRnsTelephony)
            // A non-null identity goes through the collector, while null is written to the state
            // directly.
            remoteIdentityFlow().collect { if (it != null) collector.emit(it) else remoteIdentityState.value = null }
        }
        // Each toggle pairs its state with a register and an unregister function for the binder
        // observer. launchIn keeps the returned flow collected while scope lives.
        registerBoolObserver(isMutedState, { registerMutedObserver(remote, it) }, { unregisterMutedObserver(remote, it) }).launchIn(scope)
        registerBoolObserver(isSpeakerOnState, { registerSpeakerOnObserver(remote, it) }, UnregisterIsSpeakerOnObserverFunction(remote)).launchIn(scope)
        registerBoolObserver(isPttModeState, RegisterIsPttModeObserverFunction(remote), UnregisterIsPttModeObserverFunction(remote)).launchIn(scope)
        registerBoolObserver(isPttActiveState, RegisterIsPttActiveObserverFunction(remote), unregisterIsPttActiveObserverRef(remote)).launchIn(scope)
        scope.launch {
            val collector = ActiveProfileCodeCollector(this@ClientRnsTelephony)
            callbackFlow { observeActiveProfileCode(this@ClientRnsTelephony) }.collect { collector.emit(it) }
        }
        scope.launch { callbackFlow { observeCallMode(this@ClientRnsTelephony) }.collect { onCallModeReceived(it) } }
    }

    /**
     * Awaits the service's result callback and discards the reply. Any exception thrown by
     * awaitResult reaches the caller.
     */
    private suspend fun call(block: (IRnsResultCallback) -> Unit) {
        awaitResult(block)
    }

    /**
     * A null profile code is sent as 0 with false, and a given code such as 3 is sent as 3 with
     * true, so the service can tell "none" from 0.
     */
    override suspend fun initiateCall(destinationHash: String, profileCode: Int?) =
        resultOf { call { remote.initiateCall(destinationHash, profileCode ?: 0, profileCode != null, it) } }

    override suspend fun answerCall() = resultOf { call { remote.answerCall(it) } }

    /**
     * Unlike answerCall and declineCall, this is not wrapped in resultOf, so a failure is thrown
     * rather than returned.
     */
    override suspend fun hangupCall() = call { remote.hangupCall(it) }

    override suspend fun declineCall() = resultOf { call { remote.declineCall(it) } }

    override suspend fun setCallMuted(muted: Boolean) = call { remote.setCallMuted(muted, it) }

    override suspend fun setCallSpeaker(speakerOn: Boolean) = call { remote.setCallSpeaker(speakerOn, it) }

    /**
     * The routes arrive as a list of strings, and CallAudioRouteCodec.decode turns them into
     * CallAudioRoute values.
     */
    override suspend fun getCallAudioRoutes(): Result<List<CallAudioRoute>> =
        resultOf { CallAudioRouteCodec.decode(awaitStringList { remote.getCallAudioRoutes(it) }) }

    override suspend fun selectCallAudioRoute(deviceId: Int) = call { remote.selectCallAudioRoute(deviceId, it) }

    override suspend fun switchCallProfile(profileCode: Int) = call { remote.switchCallProfile(profileCode, it) }

    override suspend fun cycleCallMode() = call { remote.cycleCallMode(it) }

    override suspend fun setPttActive(active: Boolean) = call { remote.setPttActive(active, it) }

    /**
     * required("state") names the reply value that this call reads.
     */
    override suspend fun getCallState(): Result<VoiceCallState> = resultOf { awaitResult { remote.getCallState(it) }.required("state") }

    override suspend fun setConnecting(destinationHash: String) = call { remote.setConnecting(destinationHash, it) }

    override suspend fun setEnded() = call { remote.setEnded(it) }

    override suspend fun setMutedLocally(muted: Boolean) = call { remote.setMutedLocally(muted, it) }

    override suspend fun setSpeakerLocally(enabled: Boolean) = call { remote.setSpeakerLocally(enabled, it) }

    override suspend fun setPttModeLocally(enabled: Boolean) = call { remote.setPttModeLocally(enabled, it) }

    override suspend fun setPttActiveLocally(active: Boolean) = call { remote.setPttActiveLocally(active, it) }

    override suspend fun setIncomingEnabled(enabled: Boolean) = call { remote.setIncomingEnabled(enabled, it) }
}

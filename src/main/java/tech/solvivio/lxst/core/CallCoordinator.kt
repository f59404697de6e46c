/*
 * Holds the state of one call for the UI in StateFlows and passes user requests to a replaceable
 * CallController. Call, answer and end requests, and every backend on* report, are launched as
 * coroutines on scope and return before they run. Mute and speaker changes work differently: each
 * updates its flow first, then forwards the request on the caller's thread through a small action
 * class that logs controller exceptions and swallows them. resetState puts the flows back to idle.
 */
package tech.solvivio.lxst.core

import network.columba.app.rns.api.model.CallState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** What the coordinator drives: the call manager of the running backend. */
interface CallController {
    suspend fun call(destinationHash: String)

    suspend fun answer()

    suspend fun hangup()

    fun muteMicrophone(muted: Boolean)

    fun setSpeaker(enabled: Boolean)
}

/**
 * The one place that holds the state of the current call for the UI: requests go to
 * [callController], and the backend reports each transition through the `on*` methods.
 */
class CallCoordinator(
    internal val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
) {
    /**
     * Volatile, so a controller set on one thread is seen by launched coroutines and action
     * classes on others. While it is null, mute and speaker requests change only the flows.
     */
    @Volatile var callController: CallController? = null

    /**
     * Internal mutable flows let other code in this module write the state. Outside readers get
     * only the read-only views below.
     */
    internal val _callState = MutableStateFlow<CallState>(CallState.Idle)
    val callState: StateFlow<CallState> = _callState.asStateFlow()

    internal val _remoteIdentity = MutableStateFlow<String?>(null)
    val remoteIdentity: StateFlow<String?> = _remoteIdentity.asStateFlow()

    internal val _callStartTime = MutableStateFlow<Long?>(null)
    val callStartTime: StateFlow<Long?> = _callStartTime.asStateFlow()

    /** Length of the last call in seconds, set when it ends. */
    internal val _callDuration = MutableStateFlow(0L)
    val callDuration: StateFlow<Long> = _callDuration.asStateFlow()

    private val _isMuted = MutableStateFlow(false)
    val isMuted: StateFlow<Boolean> = _isMuted.asStateFlow()

    private val _isSpeakerOn = MutableStateFlow(false)
    val isSpeakerOn: StateFlow<Boolean> = _isSpeakerOn.asStateFlow()

    fun initiateCall(destinationHash: String) {
        scope.launch { initiateCallAction(destinationHash) }
    }

    fun answerCall() {
        scope.launch { answerCallAction() }
    }

    fun endCall() {
        scope.launch { endCallAction() }
    }

    fun setMuted(muted: Boolean) {
        _isMuted.value = muted
        // The flow changes before the controller is asked. It is not rolled back when no
        // controller is set or the call throws, so isMuted shows the requested state, not a
        // confirmed one.
        SetMutedAction(this, muted).run()
    }

    fun toggleMute() {
        // The new value comes from the flow, not from the controller. For example, if the flow
        // holds false, it becomes true and true is what the controller receives.
        val newMuted = !_isMuted.value
        _isMuted.value = newMuted
        ToggleMuteAction(this, newMuted).run()
    }

    fun setSpeaker(enabled: Boolean) {
        _isSpeakerOn.value = enabled
        SetSpeakerAction(this, enabled).run()
    }

    fun toggleSpeaker() {
        val newSpeaker = !_isSpeakerOn.value
        _isSpeakerOn.value = newSpeaker
        ToggleSpeakerAction(this, newSpeaker).run()
    }

    /**
     * Each report returns at once. The state it sets becomes visible only after the launched
     * coroutine runs on scope.
     */
    fun onIncomingCall(identityHash: String) {
        scope.launch { runIncomingCall(identityHash) }
    }

    fun onCallRinging(identityHash: String) {
        scope.launch { runCallRinging(identityHash) }
    }

    fun onCallEstablished(identityHash: String) {
        scope.launch { runCallEstablished(identityHash) }
    }

    fun onCallEnded() {
        scope.launch { runCallEnded() }
    }

    fun onCallBusy() {
        scope.launch { onCallBusyAction() }
    }

    fun onCallRejected() {
        scope.launch { runCallRejected() }
    }

    fun setEnded() {
        scope.launch { SetEndedCoroutine(this@CallCoordinator).run() }
    }

    /** Back to idle; the last call's duration stays readable. */
    fun resetState() {
        // Mute and speaker are reset here without telling callController, and _callDuration is not
        // touched.
        _callState.value = CallState.Idle
        _remoteIdentity.value = null
        _callStartTime.value = null
        _isMuted.value = false
        _isSpeakerOn.value = false
    }
}

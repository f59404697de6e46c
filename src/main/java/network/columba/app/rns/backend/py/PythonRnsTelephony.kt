/*
 * Exposes voice-call state and controls for the Python backend. Call state, remote identity, mute
 * and speaker are the `CallCoordinator`'s own flows; PTT, profile code and call mode are held
 * here. Hooks are installed after the backend starts. `hook()` turns a missing hook into
 * `RnsException(BackendNotReady)`, which `initiateCall` returns as a failed Result and the other
 * hook-based methods throw. After a hook changes something, the matching read hook is called again
 * to refresh its flow. Audio routes come from the AudioManager communication-device API.
 */
package network.columba.app.rns.backend.py

import android.content.Context
import android.media.AudioManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.model.CallAudioRoute
import network.columba.app.rns.api.model.VoiceCallState
import tech.solvivio.lxst.core.CallCoordinator
import network.columba.app.rns.api.model.CallState

/**
 * Voice calls of the Python backend. The call state lives in the [CallCoordinator]; the call
 * manager installs the hooks (profile-aware call, incoming switch, profile and mode, PTT) once the
 * backend is ready, and the calls that need one fail with BackendNotReady until then.
 */
class PythonRnsTelephony(
    private val context: Context,
    private val callCoordinator: CallCoordinator,
) : RnsTelephony {
    /**
     * The coordinator's flow instances, passed through unchanged.
     */
    override val callState: StateFlow<CallState> = callCoordinator.callState
    override val remoteIdentity: StateFlow<String?> = callCoordinator.remoteIdentity
    override val isMuted: StateFlow<Boolean> = callCoordinator.isMuted
    override val isSpeakerOn: StateFlow<Boolean> = callCoordinator.isSpeakerOn

    /**
     * These four flows are written only by the hook setters and methods below.
     */
    private val _isPttMode = MutableStateFlow(false)
    override val isPttMode: StateFlow<Boolean> = _isPttMode.asStateFlow()
    private val _isPttActive = MutableStateFlow(false)
    override val isPttActive: StateFlow<Boolean> = _isPttActive.asStateFlow()
    private val _activeProfileCode = MutableStateFlow<Int?>(null)
    override val activeProfileCode: StateFlow<Int?> = _activeProfileCode.asStateFlow()
    private val _callMode = MutableStateFlow<String?>(null)
    override val callMode: StateFlow<String?> = _callMode.asStateFlow()

    /**
     * Each hook is null until installed, and the methods that need one fail until then.
     */
    private var profileAwareCallHook: (suspend (String, Int?) -> Unit)? = null
    private var setIncomingEnabledHook: ((Boolean) -> Unit)? = null
    private var activeProfileAbbreviationReadHook: (() -> String?)? = null
    private var activeProfileCodeReadHook: (() -> Int?)? = null
    private var switchCallProfileHook: ((Int) -> Unit)? = null
    private var callModeReadHook: (() -> String?)? = null
    private var cycleCallModeHook: (() -> Unit)? = null
    private var setPttActiveHook: ((Boolean) -> Unit)? = null

    fun setProfileAwareCallHook(hook: suspend (String, Int?) -> Unit) {
        profileAwareCallHook = hook
    }

    fun setSetIncomingEnabledHook(hook: (Boolean) -> Unit) {
        setIncomingEnabledHook = hook
    }

    fun setActiveProfileAbbreviationReadHook(hook: () -> String?) {
        activeProfileAbbreviationReadHook = hook
    }

    fun setActiveProfileCodeReadHook(hook: () -> Int?) {
        activeProfileCodeReadHook = hook
        // Installing the read hook refreshes the flow at once, without waiting for a call.
        _activeProfileCode.value = hook()
    }

    fun setSwitchCallProfileHook(hook: (Int) -> Unit) {
        switchCallProfileHook = hook
    }

    fun setCallModeReadHook(hook: () -> String?) {
        callModeReadHook = hook
        // Refreshes the mode flow from the new hook, as for the profile code.
        _callMode.value = hook()
    }

    fun setCycleCallModeHook(hook: () -> Unit) {
        cycleCallModeHook = hook
    }

    fun setSetPttActiveHook(hook: (Boolean) -> Unit) {
        setPttActiveHook = hook
    }

    /**
     * `T` is the hook's function type, so the result can be invoked directly.
     */
    private fun <T> hook(h: T?): T = h ?: throw RnsException(RnsError.BackendNotReady)

    /**
     * `also` runs after success or failure, so the profile flow is re-read either way.
     */
    override suspend fun initiateCall(destinationHash: String, profileCode: Int?): Result<Unit> =
        runCatching { hook(profileAwareCallHook)(destinationHash, profileCode) }.also { readActiveProfile() }

    /** Reads the profile the telephone now uses: a call placed, ringing in, or switched by the peer. */
    fun readActiveProfile() {
        // Without a read hook, the flow becomes null.
        _activeProfileCode.value = activeProfileCodeReadHook?.invoke()
    }

    override suspend fun answerCall(): Result<Unit> = runCatching { callCoordinator.answerCall() }

    override suspend fun hangupCall() = callCoordinator.endCall()

    /**
     * Uses the same `endCall` as `hangupCall`, but wraps any exception in a Result.
     */
    override suspend fun declineCall(): Result<Unit> = runCatching { callCoordinator.endCall() }

    override suspend fun setCallMuted(muted: Boolean) = callCoordinator.setMuted(muted)

    override suspend fun setCallSpeaker(speakerOn: Boolean) = callCoordinator.setSpeaker(speakerOn)

    /**
     * Looked up on every access; `!!` throws if the service is unavailable.
     */
    private val audioManager: AudioManager get() = context.getSystemService(AudioManager::class.java)!!

    /** The devices a call can play on, the one in use marked active. */
    override suspend fun getCallAudioRoutes(): Result<List<CallAudioRoute>> =
        runCatching {
            // With no communication device set, `active` is null and no route is marked active.
            val active = audioManager.communicationDevice?.id
            audioManager.availableCommunicationDevices.map { CallAudioRoute(it.id, it.type, it.productName.toString(), it.id == active) }
        }

    override suspend fun selectCallAudioRoute(deviceId: Int) {
        // An unknown id is thrown as a Generic RnsException rather than returned as a Result.
        val device = audioManager.availableCommunicationDevices.firstOrNull { it.id == deviceId }
            ?: throw RnsException(RnsError.Generic("No audio device $deviceId", null))
        audioManager.setCommunicationDevice(device)
    }

    override suspend fun switchCallProfile(profileCode: Int) {
        hook(switchCallProfileHook)(profileCode)
        // Prefers the read-back value. With no read hook, or one that returns null, the requested
        // code is assumed: switching to 3 shows 3.
        _activeProfileCode.value = activeProfileCodeReadHook?.invoke() ?: profileCode
    }

    override suspend fun cycleCallMode() {
        hook(cycleCallModeHook)()
        // With no read hook, the mode becomes null.
        _callMode.value = callModeReadHook?.invoke()
    }

    override suspend fun setPttActive(active: Boolean) {
        hook(setPttActiveHook)(active)
        // Set only after the hook returns. If the hook throws, the flow keeps its old value.
        _isPttActive.value = active
    }

    override suspend fun getCallState(): Result<VoiceCallState> =
        runCatching {
            // The status is the lowercased class name: `CallState.Connecting` gives "connecting".
            // `isActive` is true only for `CallState.Active`.
            val state = callState.value
            VoiceCallState(
                status = state.javaClass.simpleName.lowercase(),
                isActive = state is CallState.Active,
                isMuted = isMuted.value,
                remoteIdentity = remoteIdentity.value,
                profile = activeProfileAbbreviationReadHook?.invoke(),
            )
        }

    override suspend fun setConnecting(destinationHash: String) {
        // The remote identity is written before the state, so anyone reacting to Connecting
        // already sees the peer.
        callCoordinator._remoteIdentity.value = destinationHash
        callCoordinator._callState.value = CallState.Connecting(destinationHash)
    }

    override suspend fun setEnded() = callCoordinator.setEnded()

    override suspend fun setMutedLocally(muted: Boolean) = callCoordinator.setMuted(muted)

    override suspend fun setSpeakerLocally(enabled: Boolean) = callCoordinator.setSpeaker(enabled)

    override suspend fun setPttModeLocally(enabled: Boolean) {
        _isPttMode.value = enabled
    }

    /**
     * Unlike `setPttActive`, this updates only the flow and calls no hook.
     */
    override suspend fun setPttActiveLocally(active: Boolean) {
        _isPttActive.value = active
    }

    /**
     * Throws BackendNotReady until the hook is installed.
     */
    override suspend fun setIncomingEnabled(enabled: Boolean) = hook(setIncomingEnabledHook)(enabled)
}

/*
 * Backs the voice call screen. The call state, mute, speaker, push-to-talk, codec and mode flows
 * come straight from RnsTelephony, while peer name, duration, connecting flag and audio routes are
 * kept here. Two observers started in init follow the call state and the remote identity for the
 * life of the view model. Each user action launches a coroutine that calls telephony, so none
 * blocks the caller. The top-level check treats Connecting, Ringing and Active as holding the
 * microphone and every other state as not.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import network.columba.app.audio.CallMicrophoneAdmissionCoordinator
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.repository.ContactRepository
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.model.CallAudioRoute
import network.columba.app.rns.api.model.CallState
import network.columba.app.service.CallPeerNameResolver
import network.columba.app.ui.model.CodecProfile

/** Whether a call in [state] holds the microphone (being set up or running). */
internal fun callUsesMicrophone(state: CallState): Boolean =
    state is CallState.Connecting || state is CallState.Ringing || state is CallState.Active

/**
 * The voice call screen: the call's state, its peer's name and duration, and mute, speaker,
 * push-to-talk, audio route and codec controls.
 */
@HiltViewModel
class CallViewModel
    @Inject
    constructor(
        private val contactRepository: ContactRepository,
        private val announceRepository: AnnounceRepository,
        internal val telephony: RnsTelephony,
        private val callMicrophoneCoordinator: CallMicrophoneAdmissionCoordinator,
    ) : ViewModel() {
        // These are the same flows telephony exposes; nothing here caches or transforms them.
        val callState: StateFlow<CallState> = telephony.callState
        val isMuted: StateFlow<Boolean> = telephony.isMuted
        val isSpeakerOn: StateFlow<Boolean> = telephony.isSpeakerOn
        val isPttMode: StateFlow<Boolean> = telephony.isPttMode
        val isPttActive: StateFlow<Boolean> = telephony.isPttActive
        val activeProfileCode: StateFlow<Int?> = telephony.activeProfileCode
        val callMode: StateFlow<String?> = telephony.callMode

        private val _peerName = MutableStateFlow<String?>(null)
        val peerName: StateFlow<String?> = _peerName.asStateFlow()
        internal val _callDuration = MutableStateFlow(0L)
        val callDuration: StateFlow<Long> = _callDuration.asStateFlow()
        internal val _isConnecting = MutableStateFlow(false)
        val isConnecting: StateFlow<Boolean> = _isConnecting.asStateFlow()
        internal val _audioRoutes = MutableStateFlow<List<CallAudioRoute>>(emptyList())
        val audioRoutes: StateFlow<List<CallAudioRoute>> = _audioRoutes.asStateFlow()

        // Kept so startDurationTimer does not start a second timer while one is active.
        internal var durationTimerJob: Job? = null
        private var audioRouteRefreshJob: Job? = null
        internal val muteMutex = Mutex()

        init {
            viewModelScope.launch { observeCallState() }
            viewModelScope.launch { observeRemoteIdentity() }
        }

        internal fun startDurationTimer() {
            if (durationTimerJob?.isActive == true) return
            durationTimerJob = viewModelScope.launch { runDurationTimer() }
        }

        internal fun refreshAudioRoutes() {
            viewModelScope.launch { loadAudioRoutes() }
        }

        internal fun startAudioRouteRefresh() {
            if (audioRouteRefreshJob?.isActive == true) return
            // The job is kept so stopAudioRouteRefresh can cancel it, and a repeated start is
            // ignored while it runs.
            audioRouteRefreshJob = viewModelScope.launch { startAudioRouteRefresh(this) }
        }

        internal fun stopAudioRouteRefresh() {
            audioRouteRefreshJob?.cancel()
            audioRouteRefreshJob = null
        }

        internal suspend fun loadAudioRoutes() {
            // On failure the last loaded route list stays in place and only a warning is logged.
            telephony.getCallAudioRoutes()
                .onSuccess { _audioRoutes.value = it }
                .onFailure { Log.w(TAG, "Failed to load audio routes: ${it.message}") }
        }

        /** [identityHash] is the peer's identity, or its telephony destination, named through the identity it announced. */
        internal suspend fun resolvePeerName(identityHash: String) {
            _peerName.value = CallPeerNameResolver.resolve(identityHash, announceRepository, contactRepository)
        }

        /** Calls [destinationHash], with the codec profile the user chose or the default. */
        fun initiateCall(
            destinationHash: String,
            profile: CodecProfile? = null,
        ) {
            viewModelScope.launch {
                _isConnecting.value = true
                // Telephony is marked as connecting to destinationHash before the call is placed.
                // On failure both the local flag and telephony's state are undone; on success the
                // flag is left set here.
                telephony.setConnecting(destinationHash)
                // A null profile passes a null code, which leaves the profile choice to telephony.
                telephony.initiateCall(destinationHash, profile?.code).onFailure { e ->
                    Log.e(TAG, "Failed to initiate call: ${e.message}")
                    _isConnecting.value = false
                    telephony.setEnded()
                }
            }
        }

        fun answerCall() {
            viewModelScope.launch { performAnswerCall() }
        }

        fun declineCall() {
            viewModelScope.launch { telephony.declineCall() }
        }

        fun endCall() {
            viewModelScope.launch { endCall(telephony) }
        }

        fun toggleMute() {
            // The new value is the inverse of what telephony reports when the coroutine runs.
            viewModelScope.launch { setMuteState(!isMuted.value) }
        }

        fun toggleSpeaker() {
            viewModelScope.launch {
                // Both the local speaker setting and the call's are set to the same inverted
                // value, local first.
                val on = !isSpeakerOn.value
                telephony.setSpeakerLocally(on)
                telephony.setCallSpeaker(on)
            }
        }

        fun onPttPressed(active: Boolean) {
            viewModelScope.launch { setPttActive(active) }
        }

        fun cycleCallMode() {
            viewModelScope.launch { cycleMode(telephony) }
        }

        fun switchProfile(profile: CodecProfile) {
            viewModelScope.launch { switchProfileCall(profile) }
        }

        fun onAudioRouteSelected(deviceId: Int) {
            viewModelScope.launch { selectAudioRoute(deviceId) }
        }

        private companion object {
            const val TAG = "CallViewModel"
        }
    }

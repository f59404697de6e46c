/*
 * Declares voice call control for a backend, with each part of call state streamed by its own
 * StateFlow and every command a suspend call. Only initiateCall, answerCall, declineCall,
 * getCallAudioRoutes and getCallState return Result; the other calls return Unit.
 */
package network.columba.app.rns.api

import kotlinx.coroutines.flow.StateFlow
import network.columba.app.rns.api.model.CallAudioRoute
import network.columba.app.rns.api.model.VoiceCallState
import network.columba.app.rns.api.model.CallState

/**
 * RNS interface for voice calls. The setters throw [RnsException] when the backend refuses; the
 * `*Locally` setters only change the state shown, not the running call.
 */
interface RnsTelephony {
    val callState: StateFlow<CallState>
    val remoteIdentity: StateFlow<String?>
    val isMuted: StateFlow<Boolean>
    val isSpeakerOn: StateFlow<Boolean>
    val isPttMode: StateFlow<Boolean>
    val isPttActive: StateFlow<Boolean>
    /**
     * Nullable, as is callMode, so either may hold no value.
     */
    val activeProfileCode: StateFlow<Int?>
    val callMode: StateFlow<String?>

    suspend fun initiateCall(destinationHash: String, profileCode: Int? = null): Result<Unit>

    suspend fun answerCall(): Result<Unit>

    suspend fun hangupCall()

    suspend fun declineCall(): Result<Unit>

    suspend fun setCallMuted(muted: Boolean)

    suspend fun setCallSpeaker(speakerOn: Boolean)

    suspend fun getCallAudioRoutes(): Result<List<CallAudioRoute>>

    suspend fun selectCallAudioRoute(deviceId: Int)

    /**
     * Takes an Int profile code, the same type as initiateCall's profileCode and
     * activeProfileCode.
     */
    suspend fun switchCallProfile(profileCode: Int)

    suspend fun cycleCallMode()

    suspend fun setPttActive(active: Boolean)

    /**
     * Returns a VoiceCallState, a different type from the CallState streamed by callState.
     */
    suspend fun getCallState(): Result<VoiceCallState>

    suspend fun setConnecting(destinationHash: String)

    suspend fun setEnded()

    suspend fun setMutedLocally(muted: Boolean)

    suspend fun setSpeakerLocally(enabled: Boolean)

    suspend fun setPttModeLocally(enabled: Boolean)

    suspend fun setPttActiveLocally(active: Boolean)

    suspend fun setIncomingEnabled(enabled: Boolean)
}

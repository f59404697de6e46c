/*
 * Serves an RnsTelephony implementation to binder clients. Commands are launched on the scope and
 * return at once. Commands that only act go through reply, which sends an empty Bundle or the
 * raised error. The rest hand the callback to dispatch helper classes or extension functions that
 * answer it themselves. Each observable StateFlow of impl has its own hub for register and
 * unregister calls. Each getCurrent method answers synchronously on the calling binder thread from
 * the flow's present value.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.ipc.IRnsTelephony
import network.columba.app.rns.ipc.callback.IRnsBoolEventCallback
import network.columba.app.rns.ipc.callback.IRnsCallStateCallback
import network.columba.app.rns.ipc.callback.IRnsNullableIntEventCallback
import network.columba.app.rns.ipc.callback.IRnsNullableStringEventCallback
import network.columba.app.rns.ipc.callback.IRnsResultCallback
import network.columba.app.rns.ipc.callback.IRnsStringListCallback

/** Service side of [IRnsTelephony]: calls run on [scope]; each call state flow has its observers. */
class ServerRnsTelephony(
    val impl: RnsTelephony,
    private val scope: CoroutineScope,
) : IRnsTelephony.Stub() {
    /**
     * The value type of this hub is inferred from impl.callState. The other hubs come from the
     * stringHub and boolHub factories below.
     */
    private val callStateHub = ObserverHub<_, IRnsCallStateCallback>(scope, { impl.callState }, { it.asBinder() }, { cb, v -> cb.onState(v) })
    private val remoteIdentityHub = stringHub { impl.remoteIdentity }
    private val callModeHub = stringHub { impl.callMode }
    private val mutedHub = boolHub { impl.isMuted }
    private val speakerHub = boolHub { impl.isSpeakerOn }
    private val pttModeHub = boolHub { impl.isPttMode }
    private val pttActiveHub = boolHub { impl.isPttActive }
    /**
     * An AIDL int cannot be null, so the value travels with a presence flag. Null becomes onInt(0,
     * false), and 3 becomes onInt(3, true).
     */
    private val profileHub =
        ObserverHub<Int?, IRnsNullableIntEventCallback>(scope, { impl.activeProfileCode }, { it.asBinder() }, { cb, v -> cb.onInt(v ?: 0, v != null) })

    /**
     * Builds one hub per nullable-string flow of impl, delivering each value through onString. The
     * flow is passed as a lambda, not read here.
     */
    private fun stringHub(source: () -> StateFlow<String?>) =
        ObserverHub<String?, IRnsNullableStringEventCallback>(scope, source, { it.asBinder() }, { cb, v -> cb.onString(v) })

    /**
     * Builds one hub per Boolean flow of impl, delivering each value through onBool.
     */
    private fun boolHub(source: () -> StateFlow<Boolean>) =
        ObserverHub<Boolean, IRnsBoolEventCallback>(scope, source, { it.asBinder() }, { cb, v -> cb.onBool(v) })

    /**
     * Nothing here catches, unlike reply. A block that throws goes to the scope's own exception
     * handling, and the client hears only what the block itself reports.
     */
    private fun run(block: suspend () -> Unit) {
        scope.launch { block() }
    }

    /** For the calls that only act: an empty success, or the error they raised. */
    private fun reply(callback: IRnsResultCallback, action: suspend () -> Unit) =
        run {
            // Success is sent only after the action returns. Actions that return a Result call
            // getOrThrow so that a failure lands in the catch below.
            try {
                action()
                safeSuccess(callback, Bundle())
            } catch (t: Throwable) {
                safeError(callback, t.toRnsError())
            }
        }

    /**
     * The profile code travels with a presence flag, like the timebase in other calls. The
     * dispatch object decides what a false flag means.
     */
    override fun initiateCall(destinationHash: String, profileCode: Int, hasProfileCode: Boolean, callback: IRnsResultCallback) =
        run { ServerRnsTelephonyInitiateCallDispatch(callback, impl, destinationHash, hasProfileCode, profileCode).run() }

    override fun answerCall(callback: IRnsResultCallback) = reply(callback) { impl.answerCall().getOrThrow() }

    /**
     * This helper, like the audio-route and call-state ones, receives the server itself instead of
     * impl.
     */
    override fun hangupCall(callback: IRnsResultCallback) = run { ServerRnsTelephonyHangupCall(callback, this).run() }

    override fun declineCall(callback: IRnsResultCallback) = reply(callback) { impl.declineCall().getOrThrow() }

    override fun setCallMuted(muted: Boolean, callback: IRnsResultCallback) = run { ServerRnsTelephonySetCallMutedDispatch(callback, impl, muted).run() }

    override fun setCallSpeaker(speakerOn: Boolean, callback: IRnsResultCallback) = run { impl.setCallSpeakerDispatch(callback, speakerOn) }

    override fun getCallAudioRoutes(callback: IRnsStringListCallback) = run { ServerRnsTelephonyGetCallAudioRoutes(callback, this).run() }

    override fun selectCallAudioRoute(deviceId: Int, callback: IRnsResultCallback) =
        run { ServerRnsTelephonySelectCallAudioRouteDispatch(callback, impl, deviceId).run() }

    override fun switchCallProfile(profileCode: Int, callback: IRnsResultCallback) = run { switchCallProfileDispatch(impl, callback, profileCode) }

    override fun cycleCallMode(callback: IRnsResultCallback) = reply(callback) { impl.cycleCallMode() }

    override fun setPttActive(active: Boolean, callback: IRnsResultCallback) = run { dispatchSetPttActive(impl, callback, active) }

    override fun getCallState(callback: IRnsResultCallback) = run { ServerRnsTelephonyGetCallState(callback, this).run() }

    /**
     * Runs synchronously on the binder thread and reads the flow's current value without launching
     * a coroutine.
     */
    override fun getCurrentCallState(callback: IRnsCallStateCallback) = callback.onState(impl.callState.value)

    override fun registerCallStateObserver(callback: IRnsCallStateCallback) = callStateHub.register(callback)

    override fun unregisterCallStateObserver(callback: IRnsCallStateCallback) = callStateHub.unregister(callback)

    override fun getCurrentRemoteIdentity(callback: IRnsNullableStringEventCallback) = callback.onString(impl.remoteIdentity.value)

    override fun registerRemoteIdentityObserver(callback: IRnsNullableStringEventCallback) = remoteIdentityHub.register(callback)

    override fun unregisterRemoteIdentityObserver(callback: IRnsNullableStringEventCallback) = remoteIdentityHub.unregister(callback)

    override fun getCurrentIsMuted(callback: IRnsBoolEventCallback) = callback.onBool(impl.isMuted.value)

    override fun registerIsMutedObserver(callback: IRnsBoolEventCallback) = mutedHub.register(callback)

    override fun unregisterIsMutedObserver(callback: IRnsBoolEventCallback) = mutedHub.unregister(callback)

    override fun getCurrentIsSpeakerOn(callback: IRnsBoolEventCallback) = callback.onBool(impl.isSpeakerOn.value)

    override fun registerIsSpeakerOnObserver(callback: IRnsBoolEventCallback) = speakerHub.register(callback)

    override fun unregisterIsSpeakerOnObserver(callback: IRnsBoolEventCallback) = speakerHub.unregister(callback)

    override fun getCurrentIsPttMode(callback: IRnsBoolEventCallback) = callback.onBool(impl.isPttMode.value)

    override fun registerIsPttModeObserver(callback: IRnsBoolEventCallback) = pttModeHub.register(callback)

    override fun unregisterIsPttModeObserver(callback: IRnsBoolEventCallback) = pttModeHub.unregister(callback)

    override fun getCurrentIsPttActive(callback: IRnsBoolEventCallback) = callback.onBool(impl.isPttActive.value)

    override fun registerIsPttActiveObserver(callback: IRnsBoolEventCallback) = pttActiveHub.register(callback)

    override fun unregisterIsPttActiveObserver(callback: IRnsBoolEventCallback) = pttActiveHub.unregister(callback)

    /**
     * Uses the same null-to-flag encoding as profileHub, so a one-off read and a pushed update
     * look alike to the client.
     */
    override fun getCurrentActiveProfileCode(callback: IRnsNullableIntEventCallback) =
        impl.activeProfileCode.value.let { callback.onInt(it ?: 0, it != null) }

    override fun registerActiveProfileCodeObserver(callback: IRnsNullableIntEventCallback) = profileHub.register(callback)

    override fun unregisterActiveProfileCodeObserver(callback: IRnsNullableIntEventCallback) = profileHub.unregister(callback)

    override fun getCurrentCallMode(callback: IRnsNullableStringEventCallback) = callback.onString(impl.callMode.value)

    override fun registerCallModeObserver(callback: IRnsNullableStringEventCallback) = callModeHub.register(callback)

    override fun unregisterCallModeObserver(callback: IRnsNullableStringEventCallback) = callModeHub.unregister(callback)

    /**
     * These setters of local state all dispatch through helpers that take the callback. None of
     * them goes through reply.
     */
    override fun setConnecting(destinationHash: String, callback: IRnsResultCallback) = run { impl.setConnectingDispatch(callback, destinationHash) }

    override fun setEnded(callback: IRnsResultCallback) = run { impl.setEndedDispatch(callback) }

    override fun setMutedLocally(muted: Boolean, callback: IRnsResultCallback) = run { dispatchSetMutedLocally(impl, callback, muted) }

    override fun setSpeakerLocally(enabled: Boolean, callback: IRnsResultCallback) = run { setSpeakerLocallyDispatch(impl, callback, enabled) }

    override fun setPttModeLocally(enabled: Boolean, callback: IRnsResultCallback) = run { setPttModeLocallyDispatch(impl, callback, enabled) }

    override fun setPttActiveLocally(active: Boolean, callback: IRnsResultCallback) = run { dispatchSetPttActiveLocally(impl, callback, active) }

    override fun setIncomingEnabled(enabled: Boolean, callback: IRnsResultCallback) = run { impl.setIncomingEnabledDispatch(callback, enabled) }
}

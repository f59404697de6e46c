package network.columba.app.rns.host

import android.content.Context
import android.util.Log
import com.chaquo.python.PyObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.columba.app.rns.api.call.AcceptedCallLifecycle
import network.columba.app.rns.api.call.CallAttemptDirection
import network.columba.app.rns.api.call.CallAttemptRequest
import network.columba.app.rns.api.call.CallCallbackAdapter
import network.columba.app.rns.api.call.CallFailureReason
import network.columba.app.rns.api.call.CallLifecycleRecorder
import network.columba.app.rns.api.call.UnconnectedOutcome
import network.columba.app.rns.api.model.NetworkStatus
import network.columba.app.rns.api.util.hexToBytes
import network.columba.app.rns.api.util.toHex
import network.columba.app.rns.backend.py.ChaquopyRnsBackend
import network.columba.app.rns.backend.py.toPyBytes
import network.columba.app.rns.host.persistence.CallsFromContactsGate
import network.columba.app.rns.host.persistence.ServiceSettingsAccessor
import tech.solvivio.lxst.audio.Signalling
import tech.solvivio.lxst.core.AudioPacketHandler
import tech.solvivio.lxst.core.CallController
import tech.solvivio.lxst.core.CallCoordinator
import tech.solvivio.lxst.telephone.CallMode
import tech.solvivio.lxst.telephone.Profile
import tech.solvivio.lxst.telephone.Telephone

/** The backend's hooks into the call manager. */
internal class IncomingEnabledHook(private val manager: PythonCallManager) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = manager.setIncomingEnabled(enabled)
}

internal class SwitchCallProfileHook(private val manager: PythonCallManager) : (Int) -> Unit {
    override fun invoke(profile: Int) = manager.switchProfile(profile)
}

internal class CycleCallModeHook(private val manager: PythonCallManager) : () -> Unit {
    override fun invoke() = manager.cycleMode()
}

internal class SetPttActiveHook(private val manager: PythonCallManager) : (Boolean) -> Unit {
    override fun invoke(active: Boolean) = manager.setPttActive(active)
}

/** The attempt an admitted outgoing call runs: dial [destBytes] with [profile]. */
internal class CallAttemptResult(
    private val profile: Profile,
    private val manager: PythonCallManager,
    private val destBytes: ByteArray,
) : suspend () -> Unit {
    override suspend fun invoke() = manager.callWithProfile(profile, destBytes)
}

/**
 * The voice calls of the `:reticulum` process: one [Telephone] on the backend's
 * [PythonNetworkTransport], driven by the [CallCoordinator] (the UI's requests) and the backend's
 * telephony hooks, reporting each call's state to the coordinator and its history through the
 * [AcceptedCallLifecycle].
 */
class PythonCallManager(
    private val context: Context,
    internal val backend: ChaquopyRnsBackend,
    val transport: PythonNetworkTransport,
    callLifecycleRecorder: CallLifecycleRecorder,
    private val callCoordinator: CallCoordinator,
    private val settingsAccessor: ServiceSettingsAccessor,
    private val contactsGate: CallsFromContactsGate,
) : CallController,
    AudioPacketHandler,
    Telephone.Listener {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val acceptedCallLifecycle = AcceptedCallLifecycle(callLifecycleRecorder, scope)
    private val callbacks = CallCallbackAdapter(acceptedCallLifecycle)

    lateinit var telephone: Telephone
    internal val telephoneReady: Boolean get() = this::telephone.isInitialized
    internal var setupRan = false
    private var telephonyDestination: PyObject? = null
    internal val backendStatusFlow: Flow<NetworkStatus> get() = backend.core.networkStatus

    /** The remote end of the current call (its telephony destination hash), and how it is going. */
    @Volatile private var remote: String? = null
    /** The remote end's identity, as the call's history record names it. */
    @Volatile private var remoteIdentity: String? = null
    @Volatile private var established = false
    @Volatile private var localHangup = false
    @Volatile private var remoteRejected = false

    val localIdentityHash: String
        get() = backend.runtime.localIdentity?.get("hash")?.toJava(ByteArray::class.java)?.toHex().orEmpty()

    /** The identity behind the telephony destination [destinationHash] (the history keeps peers by identity); the hash itself when none is known. */
    internal fun identityHashOf(destinationHash: String): String =
        runCatching {
            backend.runtime.rnsModule["Identity"]!!.callAttr("recall", destinationHash.hexToBytes().toPyBytes())?.get("hash")?.toJava(ByteArray::class.java)?.toHex()
        }.getOrNull() ?: destinationHash

    init {
        callCoordinator.callController = this
        scope.launch { onBackendReady() }
        scope.launch { listenAgainAfterRestarts() }
    }

    /**
     * A restart of the stack (another identity, or settings it takes only at start) drops the telephony
     * destination; it is opened again, for the identity the stack now runs, each time the stack is ready again.
     */
    private suspend fun listenAgainAfterRestarts() {
        var readyBefore = false
        var wasReady = false
        backendStatusFlow.collect { status ->
            val ready = status is NetworkStatus.READY
            if (ready && !wasReady) {
                if (readyBefore && setupRan) telephonyDestination = transport.listen(InboundCallerIdentifier(this))
                readyBefore = true
            }
            wasReady = ready
        }
    }

    /** Makes the telephone and opens this identity's telephony destination for incoming calls. */
    @Synchronized
    fun setup() {
        if (setupRan) return
        telephone = Telephone(context, transport, AudioPacketRelay(this)).also { it.listener = this }
        transport.packetHandler = this
        telephonyDestination = transport.listen(InboundCallerIdentifier(this))
        setupRan = true
    }

    /** Places a call to the telephony destination [destinationHash]; [profileCode] null is the default profile. */
    suspend fun call(
        destinationHash: String,
        profileCode: Int?,
    ) {
        remote = destinationHash
        remoteIdentity = identityHashOf(destinationHash)
        established = false
        localHangup = false
        remoteRejected = false
        backend.telephonyImpl.setConnecting(destinationHash)
        OutgoingCallStarter(destinationHash, profileCode, this).run()
    }

    override suspend fun call(destinationHash: String) = call(destinationHash, null)

    override suspend fun answer() = telephone.answer()

    override suspend fun hangup() {
        localHangup = true
        if (telephone.isIncomingCall && telephone.callStatus == Signalling.STATUS_RINGING) telephone.reject() else telephone.hangup()
    }

    override fun muteMicrophone(muted: Boolean) {
        telephone.muted = muted
    }

    override fun setSpeaker(enabled: Boolean) {
        telephone.audioBridge.setSpeakerphoneOn(enabled)
    }

    fun setIncomingEnabled(enabled: Boolean) {
        telephone.incomingEnabled = enabled
    }

    fun switchProfile(profile: Int) {
        Profile.fromId(profile)?.let { telephone.switchProfile(it) }
    }

    /** Push-to-talk starts silent, until the talk button is held; duplex sends again. */
    fun cycleMode() {
        telephone.activeMode = if (telephone.activeMode == CallMode.DUPLEX) CallMode.PTT else CallMode.DUPLEX
        telephone.muted = telephone.activeMode == CallMode.PTT
    }

    /** In push-to-talk mode the microphone only sends while [active]. */
    fun setPttActive(active: Boolean) {
        if (telephone.activeMode == CallMode.PTT) telephone.muted = !active
    }

    /**
     * A caller identified itself on a new link: it becomes the call's peer, or is turned away busy,
     * its link closed, when incoming calls are off, or taken from contacts only and it is not one.
     */
    fun onCallerIdentified(
        callerIdentity: PyObject,
        callerDestinationHash: PyObject,
    ) {
        val caller = callerDestinationHash.toJava(ByteArray::class.java).toHex()
        val callerIdentityHash = callerIdentity["hash"]!!.toJava(ByteArray::class.java).toHex()
        runBlocking(Dispatchers.IO) {
            if (!telephone.incomingEnabled || settingsAccessor.isCallsFromContactsOnly() && !contactsGate.isCallAllowed(callerIdentityHash)) {
                Log.i(TAG, "Call from $callerIdentityHash refused: calls are off or it is not a contact")
                transport.sendSignal(Signalling.STATUS_BUSY)
                transport.teardownLink()
                return@runBlocking
            }
            // A busy telephone answers busy itself; nothing is recorded.
            if (telephone.callStatus != Signalling.STATUS_AVAILABLE) return@runBlocking
            remote = caller
            remoteIdentity = callerIdentityHash
            established = false
            localHangup = false
            remoteRejected = false
        }
    }

    override fun receiveAudioPacket(packet: ByteArray) = telephone.receiveAudioPacket(packet)

    override fun receiveSignal(signal: Int) {
        if (signal == Signalling.STATUS_REJECTED) remoteRejected = true
        telephone.receiveSignal(signal)
        backend.telephonyImpl.readActiveProfile()
    }

    /** A call rings; an incoming one is recorded now, with the profile the caller asked for. */
    override fun onRinging(incoming: Boolean) {
        val peer = remote ?: return
        if (incoming) {
            runBlocking(Dispatchers.IO) {
                acceptedCallLifecycle
                    .admitIncoming(CallAttemptRequest(CallAttemptDirection.INCOMING, localIdentityHash, remoteIdentity ?: peer, telephone.activeProfile.id))
                    .onFailure { Log.w(TAG, "Incoming call not recorded: $it") }
            }
            callCoordinator.onIncomingCall(peer)
        } else {
            callCoordinator.onCallRinging(peer)
        }
        callbacks.onRinging(remoteIdentity)
    }

    override fun onEstablished() {
        val peer = remote ?: return
        established = true
        callCoordinator.onCallEstablished(peer)
        callbacks.onEstablished(remoteIdentity)
    }

    /** Works out how the call ended from the telephone's [reason] and what this side saw. */
    override fun onEnded(reason: Int) {
        val outgoing = !incomingCall()
        // The telephone ends with 0 (STATUS_BUSY) when no link could be opened, and with 1
        // (STATUS_REJECTED) when the peer answered busy.
        when {
            established -> {
                callCoordinator.onCallEnded()
                callbacks.onGenericEnded(null)
            }
            outgoing && localHangup -> {
                callCoordinator.onCallEnded()
                callbacks.onUnconnectedEnded(UnconnectedOutcome.CANCELLED)
            }
            outgoing && reason == Signalling.STATUS_BUSY -> {
                callCoordinator.onCallEnded()
                callbacks.onFailed(CallFailureReason.PEER_UNREACHABLE)
            }
            outgoing && reason == Signalling.STATUS_REJECTED -> {
                callCoordinator.onCallBusy()
                callbacks.onUnconnectedEnded(UnconnectedOutcome.BUSY)
            }
            outgoing && remoteRejected -> {
                callCoordinator.onCallRejected()
                callbacks.onUnconnectedEnded(UnconnectedOutcome.DECLINED)
            }
            outgoing -> {
                callCoordinator.onCallEnded()
                callbacks.onUnconnectedEnded(UnconnectedOutcome.NO_ANSWER)
            }
            else -> {
                callCoordinator.onCallEnded()
                callbacks.onUnconnectedEnded(if (localHangup) UnconnectedOutcome.DECLINED else UnconnectedOutcome.MISSED)
            }
        }
        established = false
    }

    private fun incomingCall(): Boolean = acceptedCallLifecycle.activeAttempt?.direction == CallAttemptDirection.INCOMING

    private companion object {
        const val TAG = "PythonCallManager"
    }
}

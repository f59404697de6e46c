package tech.solvivio.lxst.telephone

import android.content.Context
import android.media.Ringtone
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tech.solvivio.lxst.audio.LineSink
import tech.solvivio.lxst.audio.Mixer
import tech.solvivio.lxst.audio.Signalling
import tech.solvivio.lxst.audio.ToneSource
import tech.solvivio.lxst.codec.Codec
import tech.solvivio.lxst.codec.Raw
import tech.solvivio.lxst.core.AudioDevice
import tech.solvivio.lxst.core.AudioPacketHandler
import tech.solvivio.lxst.network.NetworkTransport

/**
 * One end of an LXST call. [callStatus] follows the [Signalling] codes: AVAILABLE when idle,
 * CALLING while an outgoing call opens its link, RINGING while either side rings, ESTABLISHED
 * while audio flows. Signals and encoded frames for the peer go out through [outbound]; the
 * peer's arrive through [receiveSignal] and [receiveAudioPacket].
 */
class Telephone(
    val context: Context,
    val networkTransport: NetworkTransport,
    private val outbound: AudioPacketHandler,
    val audioBridge: AudioDevice = AudioDevice.getInstance(context),
    private val codecFactory: (Profile) -> Codec = { Raw() },
) : AudioPacketHandler {
    interface Listener {
        fun onRinging(incoming: Boolean) {}

        fun onEstablished() {}

        fun onEnded(reason: Int) {}
    }

    var listener: Listener? = null

    @Volatile var callStatus: Int = Signalling.STATUS_AVAILABLE
        internal set
    @Volatile var isIncomingCall = false
        internal set
    var waitTime = 70_000L
    var ringTime = 60_000L
    var activeProfile: Profile = Profile.DEFAULT
        private set
    var activeMode: CallMode = CallMode.DUPLEX
    var incomingEnabled = true
    val targetFrameMs: Int get() = activeProfile.frameTimeMs

    @Volatile var muted = false

    var systemRingtone: Ringtone? = null
    var customRingtonePath: String? = null
    var ringTone: ToneSource? = null
    var ringerMixer: Mixer? = null
    var ringerSink: LineSink? = null
    private var dialTone: ToneSource? = null
    private var dialSink: LineSink? = null
    private var receiveSink: LineSink? = null
    private var codec: Codec = codecFactory(activeProfile)

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val callJobs = mutableListOf<Job>()

    /** Places a call; returns when the link is up and the peer was asked to ring, or the call failed. */
    suspend fun call(destinationHash: ByteArray, profile: Profile = Profile.DEFAULT) {
        if (callStatus != Signalling.STATUS_AVAILABLE) return
        activeProfile = profile
        codec = codecFactory(profile)
        isIncomingCall = false
        callStatus = Signalling.STATUS_CALLING
        Log.d(TAG, "Calling ${destinationHash.toHexString()} with ${profile.abbreviation}")
        if (!LinkEstablishedCheck(this, destinationHash).run()) {
            busyToneHangupUnreachable()
            return
        }
        outbound.receiveSignal(profile.id)
        launchCallJob { CallTimeout(this@Telephone).run() }
    }

    /** A peer opened a link and asks to be answered with [profile]. */
    fun onIncomingCall(profile: Profile = Profile.DEFAULT) {
        if (callStatus != Signalling.STATUS_AVAILABLE || !incomingEnabled) {
            outbound.receiveSignal(Signalling.STATUS_BUSY)
            return
        }
        activeProfile = profile
        codec = codecFactory(profile)
        isIncomingCall = true
        callStatus = Signalling.STATUS_RINGING
        outbound.receiveSignal(Signalling.STATUS_RINGING)
        listener?.onRinging(incoming = true)
        launchCallJob { RingToneStarter(this@Telephone).run() }
        launchCallJob { awaitRingTimeout() }
    }

    /** Uses [profile] (and its codec) from now on; during a call the peer is told, as a call's start tells it, unless the peer switched. */
    fun switchProfile(profile: Profile, tellPeer: Boolean = true) {
        activeProfile = profile
        codec = codecFactory(profile)
        if (tellPeer && callStatus == Signalling.STATUS_ESTABLISHED) outbound.receiveSignal(profile.id)
    }

    fun answer() {
        if (!isIncomingCall || callStatus != Signalling.STATUS_RINGING) return
        stopRinging()
        outbound.receiveSignal(Signalling.STATUS_ESTABLISHED)
        establish()
    }

    fun reject() {
        if (!isIncomingCall || callStatus != Signalling.STATUS_RINGING) return
        outbound.receiveSignal(Signalling.STATUS_REJECTED)
        hangup(Signalling.STATUS_REJECTED)
    }

    /** Ends the call in any state; [reason] is passed to [Listener.onEnded]. */
    fun hangup(reason: Int = Signalling.STATUS_AVAILABLE) {
        if (callStatus == Signalling.STATUS_AVAILABLE) return
        callStatus = Signalling.STATUS_AVAILABLE
        isIncomingCall = false
        synchronized(callJobs) {
            callJobs.forEach { it.cancel() }
            callJobs.clear()
        }
        stopRinging()
        disableDialTone()
        receiveSink?.stop()
        receiveSink = null
        audioBridge.stopRecording()
        // Tells the peer before the link goes, so its telephone ends the call too.
        outbound.receiveSignal(Signalling.STATUS_AVAILABLE)
        networkTransport.teardownLink()
        listener?.onEnded(reason)
    }

    override fun receiveSignal(signal: Int) {
        when (signal) {
            Signalling.STATUS_BUSY -> scope.launch { busyToneHangupPeerBusy() }
            Signalling.STATUS_REJECTED -> scope.launch { hangupAfterSignal() }
            Signalling.STATUS_AVAILABLE -> hangup()
            Signalling.STATUS_RINGING ->
                if (!isIncomingCall && callStatus == Signalling.STATUS_CALLING) {
                    callStatus = Signalling.STATUS_RINGING
                    listener?.onRinging(incoming = false)
                    launchCallJob { DialToneLoop(this@Telephone).run() }
                }
            Signalling.STATUS_ESTABLISHED ->
                if (!isIncomingCall && callStatus == Signalling.STATUS_RINGING) {
                    disableDialTone()
                    establish()
                }
            else ->
                Profile.fromId(signal)?.let {
                    // During a call the peer switched profile; otherwise it asks to ring with this one.
                    if (callStatus == Signalling.STATUS_ESTABLISHED) {
                        switchProfile(it, tellPeer = false)
                    } else if (isIncomingCall || callStatus == Signalling.STATUS_AVAILABLE) {
                        onIncomingCall(it)
                    }
                }
        }
    }

    /** An encoded frame from the peer; played while the call is established. */
    override fun receiveAudioPacket(packet: ByteArray) {
        if (callStatus != Signalling.STATUS_ESTABLISHED) return
        val frame = codec.decode(packet)
        lastReceivedFrame = frame
        receiveSink?.handleFrame(frame)
    }

    @Volatile var lastReceivedFrame: FloatArray? = null
        private set

    /** Encodes and sends one captured frame, unless muted or not established. */
    fun transmitFrame(frame: FloatArray) {
        if (callStatus != Signalling.STATUS_ESTABLISHED || muted) return
        outbound.receiveAudioPacket(codec.encode(frame))
    }

    private fun establish() {
        callStatus = Signalling.STATUS_ESTABLISHED
        receiveSink = LineSink(audioBridge).also { it.start() }
        val samples = AudioDevice.DEFAULT_SAMPLE_RATE * targetFrameMs / 1000
        audioBridge.startRecording(AudioDevice.DEFAULT_SAMPLE_RATE, AudioDevice.DEFAULT_CHANNELS, samples)
        launchCallJob {
            while (isActive && callStatus == Signalling.STATUS_ESTABLISHED) {
                val pcm = audioBridge.readAudio(samples)
                if (pcm != null) transmitFrame(LineSink.fromPcm16(pcm)) else delay(targetFrameMs.toLong())
            }
        }
        listener?.onEstablished()
    }

    private fun launchCallJob(block: suspend CoroutineScope.() -> Unit) {
        val job = scope.launch(block = block)
        synchronized(callJobs) { callJobs += job }
    }

    private fun stopRinging() {
        systemRingtone?.stop()
        systemRingtone = null
        ringTone?.stop()
        ringerMixer?.stop()
        ringerSink?.stop()
    }

    fun enableDialTone() {
        val tone = dialTone ?: ToneSource(382f, 0.1f, true, 20f).also { dialTone = it }
        if (tone.isRunning()) return
        val sink = dialSink ?: LineSink(audioBridge).also { dialSink = it }
        sink.start()
        tone.sink = sink
        tone.start()
    }

    fun muteDialTone() {
        dialTone?.stop()
    }

    fun disableDialTone() {
        dialTone?.stop()
        dialSink?.stop()
    }

    /** Three short beeps. */
    suspend fun playBusyTone() {
        repeat(3) {
            enableDialTone()
            delay(250)
            muteDialTone()
            delay(250)
        }
    }

    private companion object {
        const val TAG = "Columba:Telephone"
    }
}

/**
 * Two lowercase hex digits per byte; negative bytes print unsigned, e.g. -1 as ff.
 */
private fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it) }

package network.columba.app.audio

import android.content.Context
import android.media.MediaPlayer
import codec2.Codec2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import network.columba.app.ui.model.AudioAttachmentLoader
import network.columba.app.ui.model.AudioAttachmentMode
import network.columba.app.ui.model.AudioAttachmentUi
import java.io.DataOutputStream
import java.io.File
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/** Decoded Codec 2 speech: 16-bit mono samples at [sampleRate]. */
class DecodedCodec2Audio(
    val samples: ShortArray,
    val sampleRate: Int = Codec2.SAMPLE_RATE,
) {
    val durationMs: Long get() = samples.size * 1000L / sampleRate
}

/** The Codec 2 bit rate of [mode], or null when it is not a Codec 2 mode. */
fun codec2Bitrate(mode: AudioAttachmentMode): Int? =
    when (mode) {
        AudioAttachmentMode.AM_CODEC2_450PWB, AudioAttachmentMode.AM_CODEC2_450 -> 450
        AudioAttachmentMode.AM_CODEC2_700C -> 700
        AudioAttachmentMode.AM_CODEC2_1200 -> 1200
        AudioAttachmentMode.AM_CODEC2_1300 -> 1300
        AudioAttachmentMode.AM_CODEC2_1400 -> 1400
        AudioAttachmentMode.AM_CODEC2_1600 -> 1600
        AudioAttachmentMode.AM_CODEC2_2400 -> 2400
        AudioAttachmentMode.AM_CODEC2_3200 -> 3200
        AudioAttachmentMode.AM_OPUS_OGG, AudioAttachmentMode.UNSUPPORTED -> null
    }

internal fun AudioAttachmentMode.isCodec2(): Boolean = codec2Bitrate(this) != null

/** The file name extension the attachment's audio is stored under before it is played. */
internal val AudioAttachmentUi.fileExtension: String get() = if (mode.isCodec2()) "wav" else "ogg"

/** Decodes Codec 2 voice payloads and writes them as WAV files that the platform player reads. */
class Codec2VoiceCodec {
    fun decode(
        bytes: ByteArray,
        bitrate: Int,
    ): DecodedCodec2Audio = DecodedCodec2Audio(Codec2.decode(bitrate, bytes))

    /** A RIFF/WAVE file: 16-bit PCM, one channel. */
    fun writeWave(
        audio: DecodedCodec2Audio,
        out: OutputStream,
    ) {
        val data = ByteBuffer.allocate(audio.samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        audio.samples.forEach { data.putShort(it) }
        val header =
            ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
                put("RIFF".toByteArray()).putInt(36 + data.capacity()).put("WAVE".toByteArray())
                put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
                putInt(audio.sampleRate).putInt(audio.sampleRate * 2).putShort(2).putShort(16)
                put("data".toByteArray()).putInt(data.capacity())
            }
        DataOutputStream(out).apply {
            write(header.array())
            write(data.array())
            flush()
        }
    }
}

/** Makes the platform player a voice message plays through. */
fun interface VoicePlaybackEngineFactory {
    fun create(): VoicePlaybackEngine
}

/** [VoicePlaybackEngine] over the platform [MediaPlayer]. */
class MediaPlayerPlaybackEngine : VoicePlaybackEngine {
    private val mediaPlayer = MediaPlayer()

    override fun setDataSource(path: String) = mediaPlayer.setDataSource(path)

    override fun setOnPreparedListener(listener: (VoicePlaybackEngine) -> Unit) = mediaPlayer.setOnPreparedListener { listener(this) }

    override fun setOnCompletionListener(listener: (VoicePlaybackEngine) -> Unit) = mediaPlayer.setOnCompletionListener { listener(this) }

    override fun setOnErrorListener(listener: () -> Unit) =
        mediaPlayer.setOnErrorListener { _, _, _ ->
            listener()
            true
        }

    override fun prepareAsync() = mediaPlayer.prepareAsync()

    override fun start() = mediaPlayer.start()

    override fun isPlaying(): Boolean = mediaPlayer.isPlaying

    override fun getDurationMs(): Int = mediaPlayer.duration

    override fun getCurrentPositionMs(): Int = mediaPlayer.currentPosition

    override fun release() = mediaPlayer.release()
}

/** Gets a voice attachment's bytes ready for the player: loaded, and Codec 2 decoded to WAV. */
class VoiceAudioPlaybackController(
    private val cacheDir: File,
    private val loader: AudioAttachmentLoader,
    private val codec: Codec2VoiceCodec,
) {
    suspend fun loadPlayableBytes(attachment: AudioAttachmentUi): ByteArray? = runCatching { AttachmentBytesLoader(loader)(attachment) }.getOrNull()

    /** The cache file a Codec 2 message is decoded into, one per payload. */
    fun tempPlaybackFile(attachment: AudioAttachmentUi): File? =
        if (attachment.mode.isCodec2()) File(cacheDir, "voice_playback_${attachment.payloadRef.hashCode().toUInt()}.wav") else null

    fun decodeCodec2PlaybackToFile(
        attachment: AudioAttachmentUi,
        audioBytes: ByteArray,
        outputFile: File,
    ) {
        val bitrate = codec2Bitrate(attachment.mode) ?: error("Not a Codec 2 message: ${attachment.mode}")
        outputFile.outputStream().buffered().use { codec.writeWave(codec.decode(audioBytes, bitrate), it) }
    }
}

/**
 * Plays one voice message at a time and tells [state] how far it is; works out and caches each
 * message's duration and waveform for the message list ([metadata]).
 */
class VoiceMessagePlayer(
    context: Context,
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val playerFactory: VoicePlaybackEngineFactory = VoicePlaybackEngineFactory { MediaPlayerPlaybackEngine() },
    private val loader: AudioAttachmentLoader = AudioAttachmentLoader(),
) : AutoCloseable {
    internal val appContext: Context = context.applicationContext ?: context
    internal val cacheDir: File get() = appContext.cacheDir
    internal val codec2Codec = Codec2VoiceCodec()
    internal val audioPlaybackController = VoiceAudioPlaybackController(cacheDir, loader, codec2Codec)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    internal val _state = MutableStateFlow(VoiceMessagePlayerState())
    val state: StateFlow<VoiceMessagePlayerState> = _state.asStateFlow()

    private val _metadata = MutableStateFlow<Map<String, VoiceMessageMetadata>>(emptyMap())
    val metadata: StateFlow<Map<String, VoiceMessageMetadata>> = _metadata.asStateFlow()
    internal val metadataSemaphore = Semaphore(2)
    internal val metadataJobs = ConcurrentHashMap<String, Job>()

    @Volatile internal var player: VoicePlaybackEngine? = null
    internal var progressJob: Job? = null
    private var playJob: Job? = null

    /** The file the current player reads, deleted when playback is stopped. */
    internal var tempFile: File? = null

    /** Decodes Codec 2 files to WAV next to the cache. */
    inner class LocalWav {
        fun encodeFromCodec2File(
            source: File,
            mode: Int,
        ): Pair<File, Boolean> {
            val unowned = Ref.ObjectRef<File>()
            return try {
                EncodeWave(source, this@VoiceMessagePlayer, unowned, mode)() to true
            } catch (e: Exception) {
                DeleteUnownedFile(unowned)()
                throw e
            }
        }
    }

    internal val localWav: LocalWav? = LocalWav()

    /** Plays [attachment] from its start, stopping whatever played before. */
    fun play(
        messageKey: String,
        attachment: AudioAttachmentUi,
    ) {
        stop()
        _state.value = VoiceMessagePlayerState(messageKey = messageKey)
        playJob = scope.launch { VoiceMessagePlayerPlayRoutine(this@VoiceMessagePlayer, messageKey, attachment).run() }
    }

    /** Plays [attachment], or stops it when it is the one playing. */
    fun toggle(
        messageKey: String,
        attachment: AudioAttachmentUi,
    ) {
        if (_state.value.messageKey == messageKey && _state.value.isPlaying) stop() else play(messageKey, attachment)
    }

    /** Plays a Codec 2 file recorded in [mode] (its bit rate). */
    fun playCodec2File(
        messageKey: String,
        source: File,
        mode: Int,
    ) {
        stop()
        playJob = scope.launch { Codec2FilePlayback(this@VoiceMessagePlayer, messageKey, source, mode).run() }
    }

    /** Plays a file the caller keeps ([ownsFile] false) or hands over to be deleted with the player. */
    fun playFile(
        messageKey: String,
        file: File,
        autoPlay: Boolean = true,
        ownsFile: Boolean = false,
    ) {
        releasePlayer()
        if (ownsFile) tempFile = file
        val engine = playerFactory.create()
        player = engine
        engine.setDataSource(file.absolutePath)
        engine.setOnPreparedListener { prepared ->
            if (player !== prepared) return@setOnPreparedListener
            _state.value = VoiceMessagePlayerState(messageKey = messageKey, isPlaying = autoPlay, durationMs = prepared.durationMs)
            if (autoPlay) {
                prepared.start()
                startProgressUpdates(prepared)
            }
        }
        engine.setOnCompletionListener { completed ->
            if (player !== completed) return@setOnCompletionListener
            progressJob?.cancel()
            _state.update { it.copy(isPlaying = false, positionMs = completed.durationMs) }
        }
        engine.setOnErrorListener { if (player === engine) failPlayback(messageKey, "error") }
        engine.prepareAsync()
    }

    /** Plays a decoded WAV file that the player now owns. */
    internal fun playPcmFile(
        messageKey: String,
        wave: File,
    ) = scope.launch { playFile(messageKey, wave, autoPlay = true, ownsFile = true) }

    internal fun startProgressUpdates(engine: VoicePlaybackEngine) {
        progressJob?.cancel()
        progressJob = scope.launch { VoiceMessagePlayerStartProgressUpdates(this@VoiceMessagePlayer, engine)(this) }
    }

    internal fun failPlayback(
        messageKey: String,
        label: String,
    ) {
        releasePlayer()
        _state.value = VoiceMessagePlayerState(messageKey = messageKey, errorLabel = label)
    }

    suspend fun loadBytes(attachment: AudioAttachmentUi): ByteArray? = audioPlaybackController.loadPlayableBytes(attachment)

    /** Duration (from the message, else from the decoded audio) and a 32-bar waveform for Codec 2. */
    internal fun analyzeMetadata(
        bytes: ByteArray,
        attachment: AudioAttachmentUi,
    ): VoiceMessageMetadata {
        val bitrate = codec2Bitrate(attachment.mode) ?: return VoiceMessageMetadata(attachment.durationMs ?: 0L)
        val decoded = codec2Codec.decode(bytes, bitrate)
        val bars = 32
        val per = (decoded.samples.size / bars).coerceAtLeast(1)
        val waveform =
            (0 until bars).map { bar ->
                val slice = decoded.samples.drop(bar * per).take(per)
                if (slice.isEmpty()) 0f else slice.maxOf { abs(it.toInt()) } / Short.MAX_VALUE.toFloat()
            }
        return VoiceMessageMetadata(attachment.durationMs ?: decoded.durationMs, waveform)
    }

    /** Works out [messageKey]'s metadata in the background, unless it is known or on its way. */
    fun prepareMetadata(
        messageKey: String,
        attachment: AudioAttachmentUi,
    ) {
        if (messageKey in _metadata.value || metadataJobs.containsKey(messageKey)) return
        val job = scope.launch(start = kotlinx.coroutines.CoroutineStart.LAZY) { VoiceMessagePlayerPrepareMetadataCandidate(this@VoiceMessagePlayer, messageKey, attachment)() }
        metadataJobs[messageKey] = job
        job.start()
    }

    internal fun cacheMetadata(
        messageKey: String,
        metadata: VoiceMessageMetadata,
    ) = _metadata.update { it + (messageKey to metadata) }

    fun cancelMetadata(messageKey: String) {
        metadataJobs.remove(messageKey)?.cancel()
    }

    /** Stops playback and deletes the file the player owned. */
    fun stop() {
        playJob?.cancel()
        playJob = null
        releasePlayer()
        _state.update { it.copy(isPlaying = false) }
    }

    private fun releasePlayer() {
        progressJob?.cancel()
        progressJob = null
        player?.release()
        player = null
        tempFile?.delete()
        tempFile = null
    }

    override fun close() {
        stop()
        metadataJobs.values.forEach { it.cancel() }
        metadataJobs.clear()
        scope.cancel()
    }
}

/** Loads [attachment] and works out its metadata; null when its audio cannot be loaded. */
internal suspend fun voiceMessagePlayerLoadVoiceMessageMetadata(
    player: VoiceMessagePlayer,
    attachment: AudioAttachmentUi,
): VoiceMessageMetadata? = PrepareMetadataResult(player, attachment)()

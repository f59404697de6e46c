package tech.solvivio.lxst.core

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tech.solvivio.lxst.audio.NativePlaybackEngine

class AudioDevice(
	private val context: Context,
	// Injectable AudioManager, defaults to the system service.
	internal val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager,
) {
	/**
	 * SupervisorJob keeps one failed child coroutine from cancelling the others.
	 */
	private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

	// Playback state
	private val isPlaying = AtomicBoolean(false)
	// Guards creation, replacement and release of the AudioTrack.
	private val audioTrackLock = Any()
	@Volatile
	private var audioTrack: AudioTrack? = null
	@Volatile
	private var playbackSampleRate: Int = DEFAULT_SAMPLE_RATE
	@Volatile
	private var playbackChannels: Int = DEFAULT_CHANNELS
	@Volatile
	private var playbackLowLatency: Boolean = false

	// Recording state
	private val isRecording = AtomicBoolean(false)
	private var audioRecord: AudioRecord? = null
	@Volatile
	private var recordSampleRate: Int = DEFAULT_SAMPLE_RATE
	@Volatile
	private var recordChannels: Int = DEFAULT_CHANNELS
	@Volatile
	private var recordFrameSize: Int = DEFAULT_SAMPLE_RATE * DEFAULT_FRAME_SIZE_MS / 1000
	private val recordBuffer = LinkedBlockingQueue<ByteArray>(BUFFER_QUEUE_SIZE)

	// Listener for communication device changes (API 31+), registered while call audio is active.
	@Volatile
	private var communicationDeviceListener:
		AudioManager.OnCommunicationDeviceChangedListener? = null
	private val communicationDeviceCallbackRegistered = AtomicBoolean(false)

	@Volatile
	internal var callAudioActive: Boolean = false

	// Control state
	@Volatile
	private var microphoneMuted: Boolean = false
	@Volatile
	private var speakerphoneOn: Boolean = false

	// Device id explicitly picked by the user; null means automatic routing.
	// Reset on enterVoiceCallMode, exitVoiceCallMode and setSpeakerphoneOn.
	@Volatile
	internal var userSelectedDeviceId: Int? = null

	// Device type of the route last applied by applyCommunicationRoute (null if none/legacy).
	@Volatile
	private var appliedRouteType: Int? = null

	// Serializes the call-audio routing decisions (mode, communication device,
	// speakerphoneOn and userSelectedDeviceId).
	internal val routingLock = Any()

	// Bumped each time the streams are rebound for a new communication device, so a
	// pending route-settled rebind for an older selection is skipped.
	internal val routeRebindGeneration = AtomicInteger(0)

	// Error callbacks
	@Volatile
	private var onRecordingError: ((String) -> Unit)? = null
	@Volatile
	private var onPlaybackError: ((String) -> Unit)? = null

	private var lastMuteState: Boolean = false

	// Debug counters
	private var recordFrameCount: Long = 0
	private var readAudioCount: Long = 0

	// AGC pause state, applied to every newly created filter chain.
	@Volatile
	private var agcPaused = false

	private val deviceCallbackRegistered = AtomicBoolean(false)

	// Headset / device hot-plug: re-evaluates the call route when outputs appear or disappear.
	private val audioDeviceCallback = object : AudioDeviceCallback() {
		override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
			onCallAudioDevicesChanged()
		}

		override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
			onCallAudioDevicesChanged()
		}
	}

	// Filters enabled flag (can be disabled for debugging)
	@Volatile
	private var filtersEnabled: Boolean = true

	// Lock for filter chain swaps (null ↔ instance) and AGC pause updates.
	private val filterChainLock = Any()

	// Kotlin audio filter chain (high-pass + low-pass + AGC)
	// Applied in recordingLoop() after AudioRecord.read()
	@Volatile
	private var filterChain: AudioFilters.VoiceFilterChain? = null

	companion object {
		private const val TAG = "LXST:AudioDevice"

		// Wait for the platform to confirm a selected device, then for the route to settle.
		private const val ROUTE_CONFIRM_TIMEOUT_MS = 1500L
		private const val ROUTE_SETTLE_DELAY_MS = 1500L
		
		const val DEFAULT_SAMPLE_RATE = 48000
		const val DEFAULT_CHANNELS = 1
		const val DEFAULT_FRAME_SIZE_MS = 20
		const val BUFFER_QUEUE_SIZE = 20

		/**
		 * Singleton instance.
		 *
		 * @Volatile + double-checked locking: read safely on fast path; only write under lock.
		 */
		@Volatile
		private var instance: AudioDevice? = null

		/**
		 * Get or create the AudioDevice instance
		 */
		fun getInstance(context: Context): AudioDevice {
			instance?.let { return it }
			// Fast path without locking. The second null check under the lock keeps two threads
			// from creating two instances.
			return synchronized(this) {
				// The application context is kept, not the context passed in.
				instance ?: AudioDevice(context.applicationContext).also { instance = it }
			}
		}

		// Shuts down and drops the singleton.
		internal fun resetInstance() {
			synchronized(this) {
				// shutdown runs under the companion lock, so getInstance cannot return the
				// instance being torn down.
				instance?.shutdown()
				instance = null
			}
		}
	}

	// ==================== Playback ====================

	/**
	 * Start audio playback
	 *
	 * @param sampleRate Sample rate in Hz (e.g., 48000, 24000)
	 * @param channels Number of channels (1=mono, 2=stereo)
	 * @param lowLatency Whether to use low-latency mode (FAST performance mode)
	 * @param autoPlay When false, the output stream is only allocated and no audio
	 *   flows until [beginPlayback] is called.
	 */
	@Suppress("LongMethod") // single cohesive startup sequence; splitting hurts readability
	fun startPlayback(
		sampleRate: Int,
		channels: Int,
		lowLatency: Boolean,
		autoPlay: Boolean = true,
	) {
		if (isPlaying.get()) {
			Log.w(TAG, "Playback already started")
			return
		}

		Log.i(TAG, "Starting playback: rate=$sampleRate, channels=$channels, lowLatency=$lowLatency")

		playbackSampleRate = sampleRate
		playbackChannels = channels
		playbackLowLatency = lowLatency

		// Calculate channel config
		val channelConfig = if (channels == 1) {
			AudioFormat.CHANNEL_OUT_MONO
		} else {
			AudioFormat.CHANNEL_OUT_STEREO
		}

		// Calculate minimum buffer size
		val minBufferSize = AudioTrack.getMinBufferSize(
			sampleRate,
			channelConfig,
			AudioFormat.ENCODING_PCM_16BIT,
		)

		// getMinBufferSize returns a negative error code for unsupported parameters.
		if (minBufferSize <= 0) {
			Log.e(TAG, "Invalid buffer size: $minBufferSize")
			onPlaybackError?.invoke("Invalid buffer size: $minBufferSize")
			return
		}

		// Build AudioAttributes for voice communication
		val audioAttributes = AudioAttributes.Builder()
			.setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
			.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
			.build()

		// Build AudioFormat
		val audioFormat = AudioFormat.Builder()
			.setSampleRate(sampleRate)
			.setEncoding(AudioFormat.ENCODING_PCM_16BIT)
			.setChannelMask(channelConfig)
			.build()

		try {
			// Calculate buffer size: 2x minBuffer or 500ms of audio (whichever is larger)
			val bufferSizeInBytes = maxOf(
				minBufferSize * 2,
				sampleRate * channels * 2 * 500 / 1000, // 500ms buffer
			)

			// Build VOICE_COMMUNICATION AudioTrack
			val builder = AudioTrack.Builder()
				.setAudioAttributes(audioAttributes)
				.setAudioFormat(audioFormat)
				.setBufferSizeInBytes(bufferSizeInBytes)
				.setTransferMode(AudioTrack.MODE_STREAM)

			// Set performance mode for low latency
			if (lowLatency && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				builder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
			}

			// Only the track assignment is under audioTrackLock; routing is done below under routingLock.
			synchronized(audioTrackLock) {
				audioTrack?.release()
				audioTrack = builder.build()
			}

			// Log AudioTrack state for debugging
			Log.i(TAG, "📞 AudioTrack created: state=${audioTrack?.state} (INITIALIZED=1)")
			Log.i(TAG, "📞 AudioTrack: sampleRate=${audioTrack?.sampleRate}, channelCount=${audioTrack?.channelCount}, bufferSize=${minBufferSize}")

			// Set audio mode to MODE_IN_COMMUNICATION
			val previousMode = audioManager.mode
			audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
			Log.i(TAG, "📞 Audio mode: $previousMode -> ${audioManager.mode} (MODE_IN_COMMUNICATION=${AudioManager.MODE_IN_COMMUNICATION})")

			// Log current volume for debugging
			val voiceCallStream = AudioManager.STREAM_VOICE_CALL
			val currentVol = audioManager.getStreamVolume(voiceCallStream)
			val maxVol = audioManager.getStreamMaxVolume(voiceCallStream)
			Log.i(TAG, "📞 Voice call volume: $currentVol / $maxVol")

			// Activation comes before the route is applied, so hot-plug and device-change
			// callbacks are registered by the time the first route is set.
			synchronized(routingLock) {
				activateCallAudioRouting()
				applyCommunicationRoute(speakerphoneOn)
			}
			val availableDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
			val deviceList = availableDevices.map { "${it.type}:${it.productName}" }
			Log.i(TAG, "📞 Available outputs: $deviceList")

			if (autoPlay) {
				beginPlayback()
			}
		} catch (e: Exception) {
			Log.e(TAG, "Failed to start playback", e)
			onPlaybackError?.invoke(e.message ?: "Unknown error")
		}
	}

	/**
	 * Start the allocated output stream.
	 */
	fun beginPlayback() {
		// play() and the isPlaying flag are set under audioTrackLock, so restartAudioTrack never
		// sees a playing flag without a started track.
		val audioTrackRef = synchronized(audioTrackLock) {
			val track = audioTrack
			if (track != null) {
				track.play()
				isPlaying.set(true)
			} else {
				// Playback was stopped before the stream was started.
				Log.w(TAG, "📞 beginPlayback: no AudioTrack (playback torn down)")
				// This returns from beginPlayback, not only from the lock block.
				return
			}
			track
		}
		Log.i(TAG, "📞 AudioTrack.play() called, playState=${audioTrackRef.playState} (PLAYING=3)")
		Log.i(TAG, "Playback started successfully, speaker=${audioManager.isSpeakerphoneOn}")
	}

	/**
	 * Write audio samples to the output stream
	 *
	 * @param audioData PCM 16-bit little-endian byte array
	 */
	fun writeAudio(audioData: ByteArray) {
		val track = audioTrack ?: return

		try {
			// Write audio data to AudioTrack
			val bytesWritten = track.write(audioData, 0, audioData.size, AudioTrack.WRITE_BLOCKING)

			if (bytesWritten < 0) {
				Log.w(TAG, "AudioTrack write error: $bytesWritten")
			}
		} catch (e: Exception) {
			Log.e(TAG, "Error writing audio", e)
		}
	}

	/**
	 * Stop audio playback and release AudioTrack
	 */
	fun stopPlayback() {
		// Returns early only when nothing is playing and no track exists. A track allocated with
		// autoPlay=false, where isPlaying is still false, is still released.
		if (!isPlaying.getAndSet(false) && audioTrack == null) {
			return
		}

		Log.i(TAG, "Stopping playback")

		try {
			synchronized(audioTrackLock) {
				audioTrack?.stop()
				audioTrack?.release()
				audioTrack = null
			}

			synchronized(routingLock) {
				// Only clear communication device if recording is also stopped,
				// so a still-active mic keeps its route.
				if (!isRecording.get()) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
						audioManager.clearCommunicationDevice()
						Log.i(TAG, "📞 Communication device cleared")
					}
					audioManager.mode = AudioManager.MODE_NORMAL
					appliedRouteType = null
				}
				deactivateCallAudioRoutingIfIdle()
			}

			Log.i(TAG, "Playback stopped (recording still active: ${isRecording.get()})")
		} catch (e: Exception) {
			Log.e(TAG, "Error stopping playback", e)
		}
	}

	// ==================== Recording ====================

	/**
	 * Start audio recording
	 */
	fun startRecording(sampleRate: Int, channels: Int, samplesPerFrame: Int) {
		if (isRecording.get()) {
			Log.w(TAG, "Recording already started")
			return
		}

		Log.i(TAG, "Starting recording: rate=$sampleRate, channels=$channels, samplesPerFrame=$samplesPerFrame")

		recordSampleRate = sampleRate
		recordChannels = channels
		recordFrameSize = samplesPerFrame
		val channelConfig = if (channels == 1) {
			AudioFormat.CHANNEL_IN_MONO
		} else {
			AudioFormat.CHANNEL_IN_STEREO
		}

		// A null means the error callback has already been invoked.
		val minBufferSize = calculateMinBufferSize(sampleRate, channelConfig) ?: return

		try {
			// The mode is switched before the AudioRecord is created.
			ensureAudioModeForRecording()
			val record = createAudioRecord(
				sampleRate,
				channelConfig,
				minBufferSize,
				samplesPerFrame,
				channels,
			) ?: return
			audioRecord?.release()
			audioRecord = record

			activateCallAudioRouting()
			startRecordingAndLaunchLoop(record)
			Log.i(TAG, "Recording started successfully")
		} catch (e: Exception) {
			Log.e(TAG, "Failed to start recording", e)
			onRecordingError?.invoke(e.message ?: "Unknown error")
		}
	}

	private fun calculateMinBufferSize(sampleRate: Int, channelConfig: Int): Int? {
		val minBufferSize = AudioRecord.getMinBufferSize(
			sampleRate,
			channelConfig,
			AudioFormat.ENCODING_PCM_16BIT,
		)
		if (minBufferSize <= 0) {
			Log.e(TAG, "Invalid buffer size: $minBufferSize")
			onRecordingError?.invoke("Invalid buffer size: $minBufferSize")
			return null
		}
		return minBufferSize
	}

	private fun ensureAudioModeForRecording() {
		val previousMode = audioManager.mode
		if (previousMode != AudioManager.MODE_IN_COMMUNICATION) {
			audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
			Log.i(TAG, "📞 Pre-recording: Audio mode $previousMode -> ${audioManager.mode}")
		}
	}

	private fun createAudioRecord(
		sampleRate: Int,
		channelConfig: Int,
		minBufferSize: Int,
		samplesPerFrame: Int,
		channels: Int,
	): AudioRecord? {
		val audioSource = MediaRecorder.AudioSource.MIC
		Log.i(TAG, "📞 Using audio source: $audioSource (MIC=${MediaRecorder.AudioSource.MIC}, VOICE_COMM=${MediaRecorder.AudioSource.VOICE_COMMUNICATION})")

		val bufferSizeInBytes = maxOf(
			minBufferSize,
			samplesPerFrame * channels * 2 * 2,
		)

		@Suppress("MissingPermission")
		val record = AudioRecord(
			audioSource,
			sampleRate,
			channelConfig,
			AudioFormat.ENCODING_PCM_16BIT,
			bufferSizeInBytes,
		)

		if (record.state != AudioRecord.STATE_INITIALIZED) {
			Log.e(TAG, "AudioRecord failed to initialize, state=${record.state}")
			onRecordingError?.invoke("AudioRecord failed to initialize")
			// A record that failed to initialize is released here, and null tells the caller to
			// stop.
			record.release()
			return null
		}
		return record
	}

	private fun startRecordingAndLaunchLoop(record: AudioRecord) {
		record.startRecording()
		Log.i(TAG, "📞 AudioRecord state after startRecording: ${record.recordingState} (RECORDSTATE_RECORDING=${AudioRecord.RECORDSTATE_RECORDING})")
		logAudioRoutingState()

		// This clears a system-level mic mute unless the user muted the microphone. The software
		// flag microphoneMuted is not changed.
		if (audioManager.isMicrophoneMute && !microphoneMuted) {
			Log.w(TAG, "📞 System mic was MUTED! Unmuting...")
			audioManager.isMicrophoneMute = false
		}
		Log.i(TAG, "📞 System mic mute: ${audioManager.isMicrophoneMute}, mode: ${audioManager.mode}")

		// Create per-stream Kotlin filter chain (synchronized for cross-thread visibility)
		val currentFilters = filtersEnabled
		// Each recording gets a fresh chain, and it inherits the current AGC pause state.
		synchronized(filterChainLock) {
			if (currentFilters) {
				// High-pass=300Hz, low-pass=3400Hz, AGC target=-12dB, max gain=+12dB
				filterChain = AudioFilters.VoiceFilterChain(recordChannels, 300f, 3400f, -12f, 12f)
				filterChain?.agc?.paused = agcPaused
				Log.i(TAG, "📞 Kotlin filter chain initialized: HP=300Hz LP=3400Hz AGC=-12dB (max +12dB)")
			} else {
				filterChain = null
				Log.i(TAG, "📞 Kotlin filters DISABLED")
			}
		}

		// Set before the coroutine starts, because the loop exits as soon as it reads false. The
		// queue is cleared so no frames from an earlier session are returned.
		isRecording.set(true)
		recordBuffer.clear()

		// Launch recording loop coroutine
		scope.launch {
			recordingLoop(record)
		}
	}

	/**
	 * Log the active communication device and available inputs (diagnostic; API 31+).
	 */
	@Suppress("NewApi")
	private fun logAudioRoutingState() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
		val commDevice = audioManager.communicationDevice
		Log.i(TAG, "📞 Communication device for recording: ${commDevice?.productName} (type=${commDevice?.type})")
		val availableInputs = audioManager.availableCommunicationDevices
			.filter { !it.isSink }
		Log.i(TAG, "📞 Available input devices: ${availableInputs.map{ "${it.type}:${it.productName}" }}")
	}

	/**
	 * Recording loop - reads frames from the AudioRecord into the record queue.
	 */
	internal fun recordingLoop(loopRecord: AudioRecord? = audioRecord) {
		// Example: 960 samples mono gives 1920 bytes per read.
		val bytesPerFrame = recordFrameSize * recordChannels * 2
		val buffer = ByteArray(bytesPerFrame)
		val shortBuffer = ShortArray(recordFrameSize * recordChannels)
		recordFrameCount = 0

		Log.d(TAG, "Recording loop started, frame size: $bytesPerFrame bytes, filters=${filterChain != null}")

		// The loop ends when isRecording is cleared or audioRecord is gone or replaced.
		while (isRecording.get()) {
			val record = audioRecord ?: break
			if (record !== loopRecord) break

			try {
				val result = record.read(buffer, 0, bytesPerFrame)
				if (result > 0) {
					recordFrameCount++

					// Apply Kotlin audio filters
					val activeFilters = filterChain
					// numSamples = result / 2, so an odd trailing byte is left unfiltered.
					if (activeFilters != null && result >= 2) {
						val numSamples = result / 2

						// Bytes → shorts (little-endian PCM -> signed 16-bit)
						for (i in 0 until numSamples) {
							// The low byte is masked so it does not sign-extend, and the high byte
							// keeps the sign. Example: bytes 0x34, 0x12 give 0x1234.
							val lo = buffer[i * 2].toInt() and 0xFF
							val hi = buffer[i * 2 + 1].toInt()
							shortBuffer[i] = ((hi shl 8) or lo).toShort()
						}

						// Apply filter chain (in-place)
						activeFilters.process(shortBuffer, recordSampleRate)

						// Shorts → bytes (little-endian PCM)
						for (i in 0 until numSamples) {
							val sample = shortBuffer[i].toInt()
							buffer[i * 2] = (sample and 0xFF).toByte()
							buffer[i * 2 + 1] = ((sample shr 8) and 0xFF).toByte()
						}
					}

					// Logs frames 1, 101, 201 and so on.
					if (recordFrameCount % 100 == 1L) {
						val qsize = recordBuffer.size
						Log.d(TAG, "🎙️ KRec#$recordFrameCount: bytes=$result q=$qsize flt=${activeFilters != null}")
					}

					// Add to queue (drop oldest if full)
					if (!recordBuffer.offer(buffer.copyOf(result))) {
						recordBuffer.poll()
						recordBuffer.offer(buffer.copyOf(result))
					}
				} else if (result == AudioRecord.ERROR_INVALID_OPERATION) {
					Log.e(TAG, "AudioRecord: ERROR_INVALID_OPERATION")
					break
				} else if (result == AudioRecord.ERROR_BAD_VALUE) {
					Log.e(TAG, "AudioRecord: ERROR_BAD_VALUE")
					break
				}
			} catch (e: Exception) {
				Log.e(TAG, "Error in recording loop", e)
				break
			}
		}

		Log.d(TAG, "Recording loop ended")
	}

	/**
	 * Read the next recorded frame, waiting up to 50ms.
	 * Returns null when not recording or when no frame arrived.
	 */
	fun readAudio(numSamples: Int): ByteArray? {
		if (!isRecording.get()) return null

		return try {
			// Poll from queue with timeout
			val data = recordBuffer.poll(50, TimeUnit.MILLISECONDS)
			readAudioCount++

			// DIAGNOSTIC: Detect mute state changes
			val currentMuteState = microphoneMuted
			val muteStateChanged = currentMuteState != lastMuteState
			if (muteStateChanged) {
				Log.i(TAG, "📞 readAudio: MUTE STATE CHANGED from $lastMuteState to $currentMuteState at frame #$readAudioCount")
				lastMuteState = currentMuteState
			}
			if (currentMuteState) data?.fill(0)

			if (readAudioCount % 100 == 1L || muteStateChanged) {
				val dataInfo = data?.let { "${it.size}b" } ?: "null"
				Log.d(TAG, "🎙️ KRead#$readAudioCount: $dataInfo q=${recordBuffer.size}")
			}
			data
		} catch (e: InterruptedException) {
			null
		}
	}

	/**
	 * Stop audio recording
	 */
	fun stopRecording() {
		// getAndSet makes concurrent or repeated calls stop only once.
		if (!isRecording.getAndSet(false)) {
			return
		}

		Log.i(TAG, "Stopping recording")

		try {
			recordBuffer.clear()

			audioRecord?.stop()
			audioRecord?.release()
			audioRecord = null

			// Only clear communication device if playback is also stopped,
			// so a still-active AudioTrack keeps its route.
			synchronized(routingLock) {
				if (!isPlaying.get()) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
						audioManager.clearCommunicationDevice()
						Log.i(TAG, "📞 Communication device cleared")
					}
					audioManager.mode = AudioManager.MODE_NORMAL
					appliedRouteType = null
				}
				deactivateCallAudioRoutingIfIdle()
			}

			Log.i(TAG, "Recording stopped (playback still active: ${isPlaying.get()})")
		} catch (e: Exception) {
			Log.e(TAG, "Error stopping recording", e)
		}
	}

	/**
	 * Enable/disable Kotlin audio filters at runtime.
	 */
	fun setFiltersEnabled(enabled: Boolean) {
		Log.i(TAG, "📞 setFiltersEnabled: $filtersEnabled -> $enabled")
		filtersEnabled = enabled

		// Reinitialize filter chain if currently recording (synchronized by filterChainLock)
		if (isRecording.get()) {
			synchronized(filterChainLock) {
				// Replacing the chain resets its filter and AGC state. The recording loop picks it
				// up on its next frame.
				if (enabled) {
					// High-pass=300Hz, low-pass=3400Hz, AGC target=-12dB, max gain=+12dB
					filterChain =
						AudioFilters.VoiceFilterChain(recordChannels, 300f, 3400f, -12f, 12f)
					filterChain?.agc?.paused = agcPaused
					Log.i(TAG, "📞 Filter chain reinitialized while recording")
				} else {
					filterChain = null
					Log.i(TAG, "📞 Filter chain disabled while recording")
				}
			}
		}
	}

	/** Check whether Kotlin audio filters are enabled */
	fun areFiltersEnabled(): Boolean = filtersEnabled

	/** Pause/resume AGC gain adaptation. */
	fun setAgcPaused(paused: Boolean) {
		// Under the lock, a chain created at the same time cannot miss the new pause value.
		synchronized(filterChainLock) {
			agcPaused = paused
			filterChain?.agc?.paused = paused
		}
	}

	// ==================== Call Audio Mode ====================

	/**
	 * Set MODE_IN_COMMUNICATION and apply the initial speakerphone state.
	 *
	 * Sets [speakerphoneOn] and clears any explicit device selection; the route is
	 * applied via setCommunicationDevice on API 31+ and setSpeakerphoneOn before that.
	 */
	fun enterVoiceCallMode(speakerphone: Boolean) {
		synchronized(routingLock) {
			val previousMode = audioManager.mode
			audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
			speakerphoneOn = speakerphone
			// Each call starts with automatic routing.
			userSelectedDeviceId = null
			Log.i(TAG, "📞 Voice call mode: $previousMode -> ${audioManager.mode}")

			val currentVol = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
			val maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
			Log.i(TAG, "📞 Voice call volume: $currentVol / $maxVol")

			activateCallAudioRouting()
			applyCommunicationRoute(speakerphone)
		}
	}

	/**
	 * Return to MODE_NORMAL at call end, clearing the call route first.
	 */
	fun exitVoiceCallMode() {
		synchronized(routingLock) {
			callAudioActive = false
			userSelectedDeviceId = null
			unregisterCommunicationDeviceListener()
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				audioManager.clearCommunicationDevice()
			}
			audioManager.mode = AudioManager.MODE_NORMAL
			appliedRouteType = null
			// Call mode ends regardless of running streams, so the device callback is withdrawn
			// here directly instead of through deactivateCallAudioRoutingIfIdle.
			if (deviceCallbackRegistered.compareAndSet(true, false)) {
				audioManager.unregisterAudioDeviceCallback(audioDeviceCallback)
			}
			Log.i(TAG, "📞 Exited voice call mode (MODE_NORMAL)")
		}
	}

	/**
	 * Set speakerphone on/off.
	 *
	 * Discards any explicitly selected device, applies the route and restarts the
	 * live streams so they bind to it.
	 */
	fun setSpeakerphoneOn(enabled: Boolean) {
		synchronized(routingLock) {
			speakerphoneOn = enabled
			// Speaker toggle is an explicit routing override, discarding any picked device.
			userSelectedDeviceId = null
			Log.i(TAG, "📞 setSpeakerphoneOn($enabled)")
			applyCommunicationRoute(enabled)
			restartCallAudioStreams()
		}
	}

	/**
	 * Devices the call audio can be routed to. Before API 31 a fixed
	 * earpiece/speaker pair stands in.
	 */
	fun availableCallAudioDevices(): List<CallAudioDevice> = synchronized(routingLock) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
			// These entries use the device type as their id, which is what selectCallAudioDevice
			// expects before API 31.
			listOf(
				CallAudioDevice(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, "Earpiece"),
				CallAudioDevice(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, "Speaker"),
			)
		} else {
			audioManager.availableCommunicationDevices.map { device ->
				CallAudioDevice(device.id, device.type, device.productName?.toString() ?: "")
			}
		}
	}

	/**
	 * Select the call-audio route by device id and rebind the live streams.
	 *
	 * Returns false if the device is no longer available, the selection was
	 * rejected, or (pre-31) the id is not the earpiece or speaker.
	 */
	@Suppress("ReturnCount")
	fun selectCallAudioDevice(deviceId: Int): Boolean {
		return synchronized(routingLock) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				val device = audioManager.availableCommunicationDevices.firstOrNull { it.id == deviceId }
				if (device == null) {
					Log.w(TAG, "📞 selectCallAudioDevice($deviceId): no longer available")
					return false
				}
				val success = audioManager.setCommunicationDevice(device)
				Log.i(TAG, "📞 User selected call audio device: ${device.productName} (type=${device.type}) success=$success")
				if (!success) {
					Log.w(TAG, "📞 Keeping previous call audio route; selection was rejected")
					return false
				}
				// State is updated only after the platform accepted the device, so a rejected pick
				// keeps the previous route and speaker flag.
				userSelectedDeviceId = deviceId
				// speakerphoneOn follows the picked device, so a later fall back to automatic
				// routing keeps the same speaker preference.
				speakerphoneOn = device.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
				appliedRouteType = device.type
				// If the platform already reports the target, rebind now. Otherwise wait for it to
				// switch.
				val targetCommitted = audioManager.communicationDevice?.id == deviceId
				if (targetCommitted) {
					restartCallAudioStreams()
				} else {
					// The platform has not switched yet; rebind once the route settles.
					scheduleRouteSettledRebind(device, routeRebindGeneration.get())
				}
				true
			} else {
				// Before API 31 the ids are device types. Only the earpiece and speaker types are
				// accepted, matching availableCallAudioDevices.
				val useSpeaker = deviceId == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
				if (!useSpeaker && deviceId != AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
					Log.w(TAG, "📞 selectCallAudioDevice($deviceId): not a legacy route")
					return false
				}
				speakerphoneOn = useSpeaker
				userSelectedDeviceId = null
				applyCommunicationRoute(speakerphoneOn)
				restartCallAudioStreams()
				true
			}
		}
	}

	/**
	 * Rebind the streams after a selected device has had time to become the
	 * communication device, unless a newer rebind already happened or the
	 * selection changed meanwhile.
	 */
	@Suppress("NewApi") // only scheduled from the API 31+ selection path
	private fun scheduleRouteSettledRebind(device: AudioDeviceInfo, selectionGeneration: Int) {
		val deviceId = device.id
		scope.launch {
			// Waits 1500 ms for confirmation and then 1500 ms more to settle, 3000 ms in all. A
			// missing confirmation is only logged and does not abort the rebind.
			delay(ROUTE_CONFIRM_TIMEOUT_MS)
			if (audioManager.communicationDevice?.id != deviceId) {
				Log.w(TAG, "📞 ${device.productName} not confirmed as communication device")
			}
			delay(ROUTE_SETTLE_DELAY_MS)
			synchronized(routingLock) {
				// Skips the rebind if call audio ended, the user picked another device or
				// automatic routing, or a newer rebind already ran.
				if (callAudioActive &&
					userSelectedDeviceId == deviceId &&
					routeRebindGeneration.get() == selectionGeneration
				) {
					Log.i(TAG, "📞 Route settled on ${device.productName}; restarting audio streams")
					restartCallAudioStreams()
				}
			}
		}
	}

	/**
	 * The current communication device id (API 31+), or the legacy
	 * earpiece/speaker id before that.
	 */
	fun currentCallAudioDeviceId(): Int? = synchronized(routingLock) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			audioManager.communicationDevice?.id
		} else {
			if (audioManager.isSpeakerphoneOn) AudioDeviceInfo.TYPE_BUILTIN_SPEAKER else AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
		}
	}

	/**
	 * Rebuild the AudioTrack with the current playback format so it binds to the
	 * new route. The new track is started before the old one is released.
	 */
	private fun restartAudioTrack() {
		synchronized(audioTrackLock) {
			if (!isPlaying.get()) {
				Log.i(TAG, "📞 restartAudioTrack skipped: playback stopped")
				return
			}
			try {
				val channelConfig = if (playbackChannels == 1) {
					AudioFormat.CHANNEL_OUT_MONO
				} else {
					AudioFormat.CHANNEL_OUT_STEREO
				}
				val minBufferSize = AudioTrack.getMinBufferSize(
					playbackSampleRate,
					channelConfig,
					AudioFormat.ENCODING_PCM_16BIT,
				)
				if (minBufferSize <= 0) {
					Log.e(TAG, "📞 restartAudioTrack: invalid buffer size $minBufferSize")
					return
				}

				val audioAttributes = AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
					.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
					.build()

				val audioFormat = AudioFormat.Builder()
					.setSampleRate(playbackSampleRate)
					.setEncoding(AudioFormat.ENCODING_PCM_16BIT)
					.setChannelMask(channelConfig)
					.build()

				val builder = AudioTrack.Builder()
					.setAudioAttributes(audioAttributes)
					.setAudioFormat(audioFormat)
					.setBufferSizeInBytes(
						maxOf(
							minBufferSize * 2,
							playbackSampleRate * playbackChannels * 2 * 500 / 1000, // 500ms buffer
						),
					)
					.setTransferMode(AudioTrack.MODE_STREAM)

				if (playbackLowLatency && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					builder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
				}

				val newTrack = builder.build()
				// stopPlayback clears isPlaying before it waits for audioTrackLock, so it is
				// checked again after the build. A track for a stopped session is released instead
				// of started.
				if (!isPlaying.get()) {
					newTrack.release()
					Log.i(TAG, "📞 restartAudioTrack aborted: playback stopped while building")
					return
				}

				// The new track is playing before it replaces the old one, so audioTrack never
				// becomes null during a reroute. Only then is the old track stopped and released.
				newTrack.play()
				val oldTrack = audioTrack
				audioTrack = newTrack
				oldTrack?.stop()
				oldTrack?.release()
				Log.i(TAG, "📞 AudioTrack restarted for routing change (rate=$playbackSampleRate, ch=$playbackChannels)")
			} catch (e: Exception) {
				Log.e(TAG, "📞 Failed to restart AudioTrack for routing change", e)
			}
		}
	}

	/**
	 * Apply the call route for the given speaker preference.
	 *
	 * Pre-31 this is the legacy speakerphone flag. On API 31+ an explicitly selected
	 * device wins while it is still available; otherwise [CallAudioRouting] decides.
	 * Records the applied device type in [appliedRouteType]. Caller holds [routingLock].
	 */
	private fun applyCommunicationRoute(useSpeaker: Boolean) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
			audioManager.isSpeakerphoneOn = useSpeaker
			// Legacy routing always leaves appliedRouteType null, so onCallAudioDevicesChanged
			// never sees a change and never restarts streams before API 31.
			appliedRouteType = null
			Log.d(TAG, "📞 Legacy speakerphone set: $useSpeaker")
			return
		}

		val explicitSelection = userSelectedDeviceId
		// An explicit pick wins while it is still listed. Once it disappears, the selection is
		// dropped and routing falls through to automatic.
		if (explicitSelection != null) {
			val explicitDevice = audioManager.availableCommunicationDevices.firstOrNull { it.id == explicitSelection }
			if (explicitDevice != null) {
				val success = audioManager.setCommunicationDevice(explicitDevice)
				appliedRouteType = explicitDevice.type
				Log.i(TAG, "📞 Selected call audio device: ${explicitDevice.productName} (type=${explicitDevice.type}) success=$success")
				return
			}
			Log.i(TAG, "📞 Selected call audio device $explicitSelection is gone; returning to automatic routing")
			userSelectedDeviceId = null
		}

		var nextRouteType: Int? = null
		try {
			val availableDevices = audioManager.availableCommunicationDevices
			val connectedOutputs = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
			val route = CallAudioRouting.resolve(
				useSpeaker,
				availableDevices.map { it.type },
				connectedOutputs.map { it.type },
			)
			Log.i(TAG, "📞 Call route for speaker=$useSpeaker: $route")
			when (route) {
				is CallAudioRoute.Select -> {
					val targetDevice = availableDevices.firstOrNull { it.type == route.outputType }
					if (targetDevice == null) {
						audioManager.isSpeakerphoneOn = useSpeaker
						Log.w(TAG, "📞 Device type ${route.outputType} unavailable; legacy speakerphone set: $useSpeaker")
					} else {
						val success = audioManager.setCommunicationDevice(targetDevice)
						nextRouteType = route.outputType
						Log.i(TAG, "📞 setCommunicationDevice(${targetDevice.productName}, type=${targetDevice.type}): success=$success")
					}
				}
				CallAudioRoute.PlatformDefault -> {
					audioManager.clearCommunicationDevice()
					Log.i(TAG, "📞 Cleared communication device; platform routes call audio (speaker=$useSpeaker)")
				}
				CallAudioRoute.LegacyFallback -> {
					audioManager.isSpeakerphoneOn = useSpeaker
					Log.d(TAG, "📞 Fallback to legacy speakerphone: $useSpeaker")
				}
			}
			val currentDevice = audioManager.communicationDevice
			Log.i(TAG, "📞 Current communication device: ${currentDevice?.productName} (type=${currentDevice?.type})")
		} catch (e: Exception) {
			Log.e(TAG, "📞 Error setting communication device", e)
			audioManager.isSpeakerphoneOn = useSpeaker
		}
		// Only a successful Select branch records a type. PlatformDefault, LegacyFallback, an
		// unavailable type or an exception all leave appliedRouteType null.
		appliedRouteType = nextRouteType
	}

	/**
	 * Re-apply the route after audio devices were added or removed, restarting the
	 * streams if the applied route changed.
	 */
	internal fun onCallAudioDevicesChanged() {
		synchronized(routingLock) {
			if (!callAudioActive) return
			val previousRouteType = appliedRouteType
			applyCommunicationRoute(speakerphoneOn)
			// Streams restart only when the applied device type changes, so plugging in an
			// unrelated device does not interrupt audio.
			if (previousRouteType != appliedRouteType) {
				Log.i(TAG, "📞 Call route changed ($previousRouteType -> $appliedRouteType); restarting audio streams")
				restartCallAudioStreams()
			}
		}
	}

	/**
	 * Restart the AudioTrack (if playing) and the native playback stream so they
	 * bind to the current route.
	 */
	internal fun restartCallAudioStreams() {
		if (isPlaying.get()) {
			restartAudioTrack()
		}
		// An UnsatisfiedLinkError means the native library is not loaded, so there is no native
		// stream to restart.
		try {
			NativePlaybackEngine.restartStream()
		} catch (e: UnsatisfiedLinkError) {
			// Native playback engine not loaded; nothing to restart.
		}
	}

	private fun activateCallAudioRouting() {
		callAudioActive = true
		// compareAndSet keeps the callback from being registered twice. Its events arrive on the
		// main thread.
		if (deviceCallbackRegistered.compareAndSet(false, true)) {
			audioManager.registerAudioDeviceCallback(audioDeviceCallback, Handler(Looper.getMainLooper()))
		}
		// The listener is added once per activation and removed in
		// unregisterCommunicationDeviceListener.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
			communicationDeviceCallbackRegistered.compareAndSet(false, true)
		) {
			val listener = AudioManager.OnCommunicationDeviceChangedListener { device ->
				Log.i(TAG, "📞 Communication device changed: ${device?.productName} (type=${device?.type})")
				onCommunicationDeviceChanged()
			}
			communicationDeviceListener = listener
			audioManager.addOnCommunicationDeviceChangedListener(context.mainExecutor, listener)
		}
	}

	// Drops the routing callbacks once neither playback nor recording is active.
	private fun deactivateCallAudioRoutingIfIdle() {
		// Returns early while either stream is still running.
		if (isPlaying.get() || isRecording.get()) return
		callAudioActive = false
		if (deviceCallbackRegistered.compareAndSet(true, false)) {
			audioManager.unregisterAudioDeviceCallback(audioDeviceCallback)
		}
		unregisterCommunicationDeviceListener()
	}

	private fun onCommunicationDeviceChanged() {
		synchronized(routingLock) {
			// Device-change events that arrive after call audio ended are ignored.
			if (!callAudioActive) return
			Log.i(TAG, "📞 Rebinding call audio streams for the new communication device")
			restartCallAudioStreams()
			// Bumped after the rebind, so a route-settled rebind that was scheduled with an older
			// generation finds a mismatch and skips a second restart.
			routeRebindGeneration.incrementAndGet()
		}
	}

	private fun unregisterCommunicationDeviceListener() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
		val listener = communicationDeviceListener
		// The flag is cleared even when the listener reference is null, so the next activation can
		// register again.
		if (communicationDeviceCallbackRegistered.compareAndSet(true, false) && listener != null) {
			audioManager.removeOnCommunicationDeviceChangedListener(listener)
		}
		communicationDeviceListener = null
	}

	fun setMicrophoneMute(muted: Boolean) {
		val previousState = microphoneMuted
		Log.i(TAG, "📞 setMicrophoneMute: $previousState -> $muted")
		microphoneMuted = muted
		Log.i(TAG, "📞 Microphone mute now: $microphoneMuted (software mute active)")

		// Also set system microphone mute if available
		try {
			audioManager.isMicrophoneMute = muted
			Log.d(TAG, "📞 System mic mute set to: ${audioManager.isMicrophoneMute}")
		} catch (e: Exception) {
			Log.w(TAG, "System microphone mute not available: ${e.message}")
		}
	}

	/**
	 * Check if the speakerphone is on.
	 *
	 * In API 31+, reads the actual communication device. On legacy APIs, falls
	 * back to AudioManager.isSpeakerphoneOn.
	 */
	fun isSpeakerphoneOn(): Boolean {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			// Only a built-in speaker counts. A null communication device reads as false.
			audioManager.communicationDevice?.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
		} else {
			audioManager.isSpeakerphoneOn
		}
	}

	/**
	 * Check if microphone is muted
	 */
	fun isMicrophoneMuted(): Boolean {
		// Reads the system flag, not the software microphoneMuted flag.
		return audioManager.isMicrophoneMute
	}

	/**
	 * Get available output devices
	 */
	fun getOutputDevices(): List<Map<String, Any>> {
		return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).map { device ->
			deviceToMap(device, isSink = true)
		}
	}

	/**
	 * Get available input devices
	 */
	fun getInputDevices(): List<Map<String, Any>> {
		return audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS).map { device ->
			deviceToMap(device, isSink = false)
		}
	}

	private fun deviceToMap(device: AudioDeviceInfo, isSink: Boolean): Map<String, Any> {
		val typeDescription = when (device.type) {
			AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "Internal Speaker"
			AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> "Internal Earpiece"
			AudioDeviceInfo.TYPE_BUILTIN_MIC -> "Internal Microphone"
			AudioDeviceInfo.TYPE_WIRED_HEADSET -> "Wired Headset"
			AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> "Wired Headphones"
			AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> "Bluetooth A2DP"
			AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> "Bluetooth SCO"
			AudioDeviceInfo.TYPE_USB_DEVICE -> "USB Device"
			AudioDeviceInfo.TYPE_USB_HEADSET -> "USB Headset"
			else -> "Unknown"
		}

		return mapOf(
			"id" to device.id,
			"name" to (device.productName?.toString() ?: typeDescription),
			"type" to device.type,
			"type_description" to typeDescription,
			"is_sink" to isSink,
			"is_source" to !isSink,
			"sample_rates" to device.sampleRates.toList(),
			"channel_counts" to device.channelCounts.toList(),
		)
	}

	/**
	 * Set recording error callback
	 */
	fun setOnRecordingError(callback: (String) -> Unit) {
		onRecordingError = callback
	}

	/**
	 * Set playback error callback
	 */
	fun setOnPlaybackError(callback: (String) -> Unit) {
		onPlaybackError = callback
	}

	/**
	 * Get playback underrun count from AudioTrack
	 */
	fun getUnderrunCount(): Int {
		return audioTrack?.underrunCount ?: 0
	}

	/**
	 * Check if playback is active
	 */
	fun isPlaybackActive(): Boolean = isPlaying.get()

	/**
	 * Check if recording is active
	 */
	fun isRecordingActive(): Boolean = isRecording.get()

	/**
	 * Clean shutdown
	 */
	fun shutdown() {
		Log.i(TAG, "Shutting down audio bridge")
		// Both streams are stopped first. The callbacks are then withdrawn under routingLock so no
		// reroute runs during teardown.
		stopPlayback()
		stopRecording()

		// Withdraw the routing callbacks, then cancel pending coroutines.
		synchronized(routingLock) {
			callAudioActive = false
			unregisterCommunicationDeviceListener()
			if (deviceCallbackRegistered.compareAndSet(true, false)) {
				audioManager.unregisterAudioDeviceCallback(audioDeviceCallback)
			}
		}
		// Cancels pending route-settled rebinds. After this the scope launches nothing, so a new
		// instance is needed, which resetInstance allows.
		scope.cancel()
	}
}

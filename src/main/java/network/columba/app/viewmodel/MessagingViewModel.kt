/*
 * Backs a single conversation screen: it holds the open peer and thread in state flows, pages
 * their messages, and takes the composer from draft to sent message. Opening a conversation or
 * switching thread (loadMessages, switchThread) saves the outgoing draft, loads the incoming one
 * and re-keys the paged message flow; typing saves drafts after a delay, and onCleared writes text
 * that was not yet saved. Sends go through executeLxmfSend, which hands content and attachments to
 * LXMF, stores the message whether or not it was accepted, and clears the composer only on
 * success. Final delivery statuses handled by handleDeliveryStatusUpdate are kept in memory and
 * applied to messages saved after they arrive. An atomic flag lets one send or voice re-send run
 * at a time, and a lease from the microphone arbiter guards voice recording.
 */
package network.columba.app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import network.columba.app.R
import network.columba.app.audio.Codec2VoiceCodec
import network.columba.app.audio.MicrophoneAdmissionArbiter
import network.columba.app.audio.VoiceMessageFormat
import network.columba.app.audio.VoiceMessageRecorder
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.repository.BlockedPeerRepository
import network.columba.app.data.repository.ContactRepository
import network.columba.app.data.repository.ConversationRepository
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.data.repository.Message
import network.columba.app.data.repository.ReceivedLocationRepository
import network.columba.app.data.repository.getActiveIdentitySync
import network.columba.app.notifications.NotificationHelper
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.DeliveryMethod
import network.columba.app.rns.api.model.DeliveryStatus
import network.columba.app.rns.api.model.DeliveryStatusUpdate
import network.columba.app.rns.api.model.TransferProgressUpdate
import network.columba.app.service.ActiveConversationManager
import network.columba.app.service.ConversationLinkManager
import network.columba.app.data.model.ImageCompressionPreset
import network.columba.app.service.IdentityResolutionManager
import network.columba.app.service.LocationSharingManager
import network.columba.app.service.PropagationNodeManager
import network.columba.app.service.SyncResult
import network.columba.app.ui.model.AudioAttachmentLoader
import network.columba.app.ui.model.AudioAttachmentMode
import network.columba.app.ui.model.MessageUi
import network.columba.app.ui.model.parseAudioAttachment
import network.columba.app.ui.model.toMessageUi
import network.columba.app.util.FileAttachment
import network.columba.app.util.FileUtils
import org.json.JSONArray
import org.json.JSONObject
import tech.solvivio.lxst.recording.RecordedAudio

/**
 * One conversation: its messages (paged, per thread when threads are on), the composer with its
 * draft, reply, image and file attachments, sending and re-sending messages, marking them read,
 * and the peer's contact and block actions.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class MessagingViewModel
    /**
     * Hilt builds this with every collaborator injected. The SavedStateHandle is read for the open
     * conversation at construction and written whenever loadMessages opens one, so the peer comes
     * back after the process is recreated.
     */
    @Inject
    constructor(
        @ApplicationContext internal val applicationContext: Context,
        internal val rnsCore: RnsCore,
        internal val rnsLxmf: RnsLxmf,
        internal val rnsTransportAdmin: RnsTransportAdmin,
        internal val conversationRepository: ConversationRepository,
        internal val announceRepository: AnnounceRepository,
        internal val contactRepository: ContactRepository,
        internal val activeConversationManager: ActiveConversationManager,
        internal val settingsRepository: SettingsRepository,
        internal val propagationNodeManager: PropagationNodeManager,
        internal val locationSharingManager: LocationSharingManager,
        internal val identityRepository: IdentityRepository,
        internal val conversationLinkManager: ConversationLinkManager,
        internal val receivedLocationRepository: ReceivedLocationRepository,
        internal val blockedPeerRepository: BlockedPeerRepository,
        internal val identityResolutionManager: IdentityResolutionManager,
        internal val notificationHelper: NotificationHelper,
        internal val rnsTelephony: RnsTelephony,
        internal val microphoneArbiter: MicrophoneAdmissionArbiter,
        private val savedState: SavedStateHandle,
    ) : ViewModel() {
    /** What the message list is built from: peer, sort order, selected thread and the threads switch. */
    data class MessageFlowKey(
        val peerHash: String?,
        val sortBySent: Boolean,
        val selectedThread: String?,
        val threadsEnabled: Boolean,
    )

    /** A re-send through the propagation node that has not been confirmed yet. */
    data class PropagationSendRecord(
        val destinationHash: String,
        val startedAt: Long,
    )

    /** The message whose reaction overlay is open. */
    data class ReactionModeState(
        val messageId: String,
        val isFromMe: Boolean,
    )

    // Starts from the saved "destinationHash" key, so after process recreation the last opened
    // peer is set before loadMessages runs. Null means no conversation: the message list is empty
    // and most actions below return without doing anything.
    internal val _currentConversation = MutableStateFlow<String?>(savedState.get<String>("destinationHash"))
    val currentConversation: StateFlow<String?> = _currentConversation.asStateFlow()
    // Hex id of the thread on screen, null for the main thread. switchThread changes it together
    // with the draft and the active-conversation marker.
    internal val _selectedThread = MutableStateFlow<String?>(null)
    val selectedThread: StateFlow<String?> = _selectedThread.asStateFlow()
    internal val _threadView = MutableStateFlow<network.columba.app.ui.model.ThreadViewUi?>(null)
    val threadView: StateFlow<network.columba.app.ui.model.ThreadViewUi?> = _threadView.asStateFlow()
    private val lifecycleResumed = MutableStateFlow(true)
    // Recomputed whenever the selected thread or the resumed flag changes. Eagerly sharing keeps a
    // current value for readers that use .value without collecting, and null is the value until
    // the first combination.
    internal val activeThreadHex: StateFlow<String?> =
        combine(_selectedThread, lifecycleResumed) { selected, resumed -> activeThreadHex(selected, resumed) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    // False until the settings repository emits. It is shared eagerly so the message flow key can
    // be built at once.
    internal val threadsEnabled: StateFlow<Boolean> =
        settingsRepository.threadsEnabledFlow.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    // Sort order that feeds MessageFlowKey; false until the setting is read.
    private val sortBySent: StateFlow<Boolean> =
        settingsRepository.sortMessagesBySentTime.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // UI mirror of the send gate. The actual gate is sendInProgress below, claimed with
    // compareAndSet so two quick taps cannot both start a send.
    internal val _isSending = MutableStateFlow(false)
    val isSending: StateFlow<Boolean> = _isSending.asStateFlow()
    // Claimed by sendMessage and resendVoice. resendVoiceMessage releases it in its finally block,
    // together with _isSending.
    internal val sendInProgress = AtomicBoolean(false)
    // Staged image bytes and their format travel as a pair: selectImage sets both and
    // clearSelectedImage clears both.
    internal val _selectedImageData = MutableStateFlow<ByteArray?>(null)
    internal val _selectedImageFormat = MutableStateFlow<String?>(null)
    // Files staged for the next message. removeFileAttachment filters them by position, and
    // clearComposer empties the list after an accepted send.
    internal val _selectedFileAttachments = MutableStateFlow<List<FileAttachment>>(emptyList())
    val selectedFileAttachments: StateFlow<List<FileAttachment>> = _selectedFileAttachments.asStateFlow()
    internal val _pendingReplyTo = MutableStateFlow<MessageUi?>(null)
    val pendingReplyTo: StateFlow<MessageUi?> = _pendingReplyTo.asStateFlow()
    // Root of the thread a pending reply belongs to; clearComposer resets it with the rest of the
    // composer.
    internal val _pendingThreadRoot = MutableStateFlow<String?>(null)
    // One-shot error events. With no replay, an event emitted while nothing collects is dropped,
    // and the buffer of four lets emit return without waiting for a slow collector.
    internal val _fileAttachmentError = MutableSharedFlow<UiMessage>(extraBufferCapacity = 4)
    val fileAttachmentError: SharedFlow<UiMessage> = _fileAttachmentError.asSharedFlow()
    // Result of saveToContacts and toggleContact. The one-slot buffer lets the launching coroutine
    // go on without waiting for the screen.
    internal val _contactToggleResult = MutableSharedFlow<ContactToggleResult>(extraBufferCapacity = 1)
    val contactToggleResult: SharedFlow<ContactToggleResult> = _contactToggleResult.asSharedFlow()
    internal val _decodedImages = MutableStateFlow<Map<String, Any?>>(emptyMap())
    val decodedImages: StateFlow<Map<String, Any?>> = _decodedImages.asStateFlow()
    internal val _loadedImageIds = MutableStateFlow<Set<String>>(emptySet())
    internal val _manualSyncResult = MutableSharedFlow<SyncResult>(extraBufferCapacity = 1)
    val manualSyncResult: SharedFlow<SyncResult> = _manualSyncResult.asSharedFlow()

    internal val _threadComposerPrefill = MutableSharedFlow<network.columba.app.ui.model.ThreadComposerPrefill>(extraBufferCapacity = 1)
    val threadComposerPrefill: SharedFlow<network.columba.app.ui.model.ThreadComposerPrefill> = _threadComposerPrefill.asSharedFlow()
    // Tells the composer what happened to a send. clearComposer = true follows an accepted send;
    // false comes with the original text when the send was refused, so the typed text can be put
    // back.
    private val _composerSendResult = MutableSharedFlow<ComposerSendResult>(extraBufferCapacity = 1)
    val composerSendResult: SharedFlow<ComposerSendResult> = _composerSendResult.asSharedFlow()
    private val _sharedImageError = MutableSharedFlow<UiMessage>(extraBufferCapacity = 1)
    val sharedImageError: SharedFlow<UiMessage> = _sharedImageError.asSharedFlow()
    internal val _locationSharingMessage = MutableSharedFlow<UiMessage>(extraBufferCapacity = 1)
    val locationSharingMessage: SharedFlow<UiMessage> = _locationSharingMessage.asSharedFlow()
    private val _isProcessingFile = MutableStateFlow(false)
    val isProcessingFile: StateFlow<Boolean> = _isProcessingFile.asStateFlow()
    internal val _isProcessingImage = MutableStateFlow(false)
    // Quote previews keyed by the replying message's id. A null value records that the quoted
    // message could not be found, so loadReplyPreviewAsync does not look it up again.
    private val _replyPreviews = MutableStateFlow<Map<String, MessageUi?>>(emptyMap())
    val replyPreviews: StateFlow<Map<String, MessageUi?>> = _replyPreviews.asStateFlow()
    // Ids of messages being re-driven. reDriveMessage adds an id before doing anything else, and a
    // second attempt for an id already in the set returns null.
    internal val retriesInProgress: MutableSet<String> = ConcurrentHashMap.newKeySet()
    // Propagation re-sends by message hash, with their start time. handleDeliveryStatusUpdate
    // removes an entry once its message is delivered or failed.
    internal val inFlightPropagationSends = ConcurrentHashMap<String, PropagationSendRecord>()
    internal val audioAttachmentLoader = AudioAttachmentLoader()
    internal val attachmentIoDispatcher = Dispatchers.IO
    // Latest composer text, updated synchronously on every change. A thread switch, a conversation
    // switch or onCleared can therefore save it without waiting for the delayed save.
    internal var lastDraftText: String = ""
    // The pending delayed draft save. Each keystroke cancels and replaces it, clearComposer
    // cancels it so it cannot write the draft back after deletion, and onCleared checks whether it
    // was cut off.
    private var draftJob: Job? = null
    private val _draftText = MutableStateFlow<String?>(null)

    /** The stored draft of the open conversation's thread as last loaded; null when there is none. */
    val draftText: StateFlow<String?> = _draftText.asStateFlow()

    /** The open conversation's peer name as the screen passed it. */
    internal var currentPeerName: String? = null
    internal var threadDisplacedByArchive: String? = null
    internal var threadDisplacementTarget: String? = null
    internal val threadSwitchMutex = Mutex()
    internal val _isTransportEnabled = MutableStateFlow(false)
    val isTransportEnabled: StateFlow<Boolean> = _isTransportEnabled.asStateFlow()
    internal val _transferProgress = MutableStateFlow<Map<String, TransferProgressUpdate>>(emptyMap())
    val transferProgress: StateFlow<Map<String, TransferProgressUpdate>> = _transferProgress.asStateFlow()
    // Lowercased hashes of messages that reached delivered or failed. Their entries leave
    // _transferProgress at the same moment.
    internal val terminalTransferHashes: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Final delivery statuses by message hash, as they came: shown at once, and kept for a sent message that is stored after they came. */
    internal val _deliveryStatuses = MutableStateFlow<Map<String, String>>(emptyMap())
    val deliveryStatuses: StateFlow<Map<String, String>> = _deliveryStatuses.asStateFlow()

    // The recorder and its microphone lease are touched only while holding
    // voiceRecorderOperationLock, so start, stop and cancel calls from different threads run one
    // at a time.
    internal val voiceMessageRecorder = VoiceMessageRecorder(applicationContext)
    internal val voiceRecorderOperationLock = Any()
    // Job of a recording start in progress. cancelActiveVoiceRecording cancels it before checking
    // the recorder, which also stops a start that has not reached the recorder yet.
    internal var voiceRecordingStartJob: Job? = null
    // Non-null while this view model holds the microphone. startVoiceRecording acquires it, and
    // stop, cancel or a failed start release it.
    private var voiceRecordingLease: MicrophoneAdmissionArbiter.Lease? = null
    internal val voiceExportCodec = Codec2VoiceCodec()

    // Long-running collectors tied to viewModelScope; they are cancelled when the view model is
    // cleared. Kotlin initializes in textual order, so properties declared after this block are
    // not yet set when these launches are made.
    init {
        viewModelScope.launch { collectDeliveryStatusUpdates() }
        viewModelScope.launch { collectTransferProgress() }
        viewModelScope.launch { collectThreadsEnabled() }
        viewModelScope.launch { CallStateObserver(this@MessagingViewModel).run() }
        viewModelScope.launch { SharingEventObserver(this@MessagingViewModel).run() }
        viewModelScope.launch { TransportStatusChecker(this@MessagingViewModel).run() }
        viewModelScope.launch { VoiceRecordingStateObserver(this@MessagingViewModel).run() }
        viewModelScope.launch { collectReactions() }
    }

    internal val _qualitySelectionState = MutableStateFlow<QualitySelectionState?>(null)
    val qualitySelectionState: StateFlow<QualitySelectionState?> = _qualitySelectionState.asStateFlow()

    /** The open conversation's link, as the link manager last reported it. */
    internal val currentLinkState: StateFlow<ConversationLinkManager.LinkState?> =
        combine(_currentConversation, conversationLinkManager.linkStates) { peer, states -> peer?.let { states[it] } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    internal suspend fun loadLinkState(destinationHash: String): ConversationLinkManager.LinkState? = linkStateLookup(this, destinationHash)

    /** Stages an image for the next message. */
    fun selectImage(
        data: ByteArray,
        format: String,
    ) {
        // A new image replaces any staged one. The format is kept next to the bytes for
        // buildFieldsJson and the send call.
        _selectedImageData.value = data
        _selectedImageFormat.value = format
    }

    /** Several shared images: the quality is chosen once, from the first image and the link. */
    fun processSharedImages(
        context: Context,
        uris: List<android.net.Uri>,
        destinationHash: String,
        threadId: String?,
    ) {
        // An empty share does nothing. Otherwise the work, including the quality choice, runs in
        // its own coroutine in viewModelScope.
        if (uris.isEmpty()) return
        viewModelScope.launch { ProcessSharedImagesCoroutine(this@MessagingViewModel, destinationHash, context, uris).run() }
    }

    /**
     * How long each preset's image takes over [linkState] ("12 s"); empty when the link's rate is
     * unknown. A preset never sends more than the image's own size.
     */
    internal fun calculateTransferTimeEstimates(
        linkState: ConversationLinkManager.LinkState?,
        context: Context,
        imageUri: android.net.Uri,
    ): Map<ImageCompressionPreset, String> {
        // A link with no positive rate gives an empty map, which means no estimate can be shown.
        val rate = linkState?.bestRateBps?.takeIf { it > 0 } ?: return emptyMap()
        // The whole image is read only to learn its size. Any failure, or a null stream, also
        // gives an empty map.
        val size = runCatching { context.contentResolver.openInputStream(imageUri)?.use { it.readBytes().size.toLong() } }.getOrNull() ?: return emptyMap()
        // AUTO has no fixed target, so it is left out of the map.
        return ImageCompressionPreset.entries.filter { it != ImageCompressionPreset.AUTO }.associateWith { preset ->
            val bytes = minOf(size, preset.targetSizeKb.toLong() * 1024)
            // Bits divided by bits per second, rounded up, so a partial second counts as a whole
            // one. At 1200 bps: (32768 × 8 + 1199) / 1200 = 219.
            val seconds = (bytes * 8 + rate - 1) / rate
            // 219 seconds is at least a minute and prints as "3 min 39 s"; 45 seconds would print
            // as "45 s".
            if (seconds < 60) "$seconds s" else "${seconds / 60} min ${seconds % 60} s"
        }
    }

    /**
     * A sent (a relay holds it), delivered or failed message's status is stored; one that comes
     * before the sent message is stored waits for it. Delivered or failed ends its transfer and its
     * propagation re-send record.
     */
    internal fun handleDeliveryStatusUpdate(update: DeliveryStatusUpdate) {
        // PENDING brings no news for the stored message, so it is dropped before any state
        // changes.
        if (update.status == DeliveryStatus.PENDING) return
        // The stored status is the enum name in lower case; for example DELIVERED becomes
        // "delivered".
        val status = update.status.name.lowercase()
        // Recorded in memory first, so a status that arrives before the message row exists is not
        // lost. executeLxmfSend applies it once it saves the message.
        _deliveryStatuses.value += update.messageHash to status
        // Persisted in its own coroutine; the in-memory map above already holds the value.
        viewModelScope.launch { conversationRepository.updateMessageStatus(update.messageHash, status) }
        // SENT only means a relay took the message, so its transfer progress and propagation
        // record stay.
        if (update.status == DeliveryStatus.SENT) return
        // Transfer maps are keyed by the lowercased hash. The propagation record is removed by the
        // hash as received.
        val key = update.messageHash.lowercase()
        terminalTransferHashes.add(key)
        _transferProgress.value = _transferProgress.value - key
        inFlightPropagationSends.remove(update.messageHash)
    }

    /** Records a voice message; the microphone is refused while a call holds it. */
    internal fun startVoiceRecording(
        format: VoiceMessageFormat,
        maxDurationMillis: Long,
    ) {
        // Holding the lock across acquire and start keeps a concurrent stop or cancel from
        // releasing a lease that a start is about to use.
        synchronized(voiceRecorderOperationLock) {
            // A lease already held is reused. Otherwise tryAcquire must grant one or the call
            // throws, leaving the recorder untouched. The callback passed in requests cancellation
            // of the recording when the arbiter invokes it.
            if (voiceRecordingLease == null) {
                voiceRecordingLease =
                    microphoneArbiter.tryAcquire(MicrophoneAdmissionArbiter.Owner.VOICE_MESSAGE) { requestCancelActiveVoiceRecording() }
                        ?: error("The microphone is in use")
            }
            // If the recorder fails to start, the lease is given back before the exception goes
            // on. The microphone is then not held by a recording that never began.
            try {
                voiceMessageRecorder.start(format, maxDurationMillis)
            } catch (e: Exception) {
                releaseVoiceRecordingLeaseLocked()
                throw e
            }
        }
    }

    /** Ends the recording; it stays selected for the next message. */
    internal fun stopVoiceRecording(): RecordedAudio =
        synchronized(voiceRecorderOperationLock) {
            // The lease is released whether stop returns the audio or throws.
            try {
                voiceMessageRecorder.stop()
            } finally {
                releaseVoiceRecordingLeaseLocked()
            }
        }

    internal fun cancelVoiceRecording() {
        synchronized(voiceRecorderOperationLock) {
            // The recorder is cancelled first and the lease released second, both under the lock.
            voiceMessageRecorder.cancel()
            releaseVoiceRecordingLeaseLocked()
        }
    }

    /** Drops a recording in progress (a call takes the microphone, or the screen closes). */
    fun cancelActiveVoiceRecording() {
        // Cancelling the start job first stops a start that has not reached the recorder. The
        // recorder itself is cancelled only when it reports an active recording file.
        voiceRecordingStartJob?.cancel()
        if (voiceMessageRecorder.state.value.activeRecordingFile != null) cancelVoiceRecording()
    }

    // Callers hold voiceRecorderOperationLock, as the name says. Clearing the field makes a second
    // call do nothing.
    internal fun releaseVoiceRecordingLeaseLocked() {
        voiceRecordingLease?.let { microphoneArbiter.release(it) }
        voiceRecordingLease = null
    }

    /** The messages of the open conversation (or thread), newest first, as the list pages them. */
    val messages: Flow<PagingData<MessageUi>> =
        combine(_currentConversation, sortBySent, _selectedThread, threadsEnabled) { peer, bySent, thread, threads ->
            messageFlowKey(peer ?: "", bySent, thread, threads).takeIf { peer != null }
        }.flatMapLatest { key -> if (key == null) flowOf(PagingData.empty()) else flow { switchMessageFlow(this@MessagingViewModel, key) } }
            .cachedIn(viewModelScope)

    /** Opens a conversation: shows its messages, restores its draft and marks it read. */
    fun loadMessages(
        destinationHash: String,
        peerName: String? = null,
    ) {
        // Only a switch to a different peer saves the old draft; reopening the same conversation
        // does not.
        val previous = _currentConversation.value
        if (previous != null && previous != destinationHash) {
            // The previous peer's draft is saved for the thread selected at that time.
            viewModelScope.launch { saveDraftNow(previous, lastDraftText, hexToBytesOrNull(_selectedThread.value)) }
        }
        // Setting the peer re-keys the messages flow. The saved-state copy brings it back after
        // process recreation.
        _currentConversation.value = destinationHash
        savedState["destinationHash"] = destinationHash
        currentPeerName = peerName
        // Draft loading, the active marker and read marking run in this order in one coroutine.
        // They use whichever thread is selected when the coroutine runs.
        viewModelScope.launch {
            loadDraft(destinationHash, _selectedThread.value)
            activeConversationManager.setActive(destinationHash, _selectedThread.value)
            markAsReadBlock(destinationHash)
        }
    }

    /** Loads the stored draft of [threadIdHex] (null: the main thread); the composer restores it from [draftText]. */
    private suspend fun loadDraft(destinationHash: String, threadIdHex: String?) {
        // A failed lookup counts as no draft: lastDraftText becomes empty and draftText becomes
        // null.
        val draft = runCatching { conversationRepository.getDraft(destinationHash, hexToBytesOrNull(threadIdHex)) }.getOrNull()
        lastDraftText = draft.orEmpty()
        _draftText.value = draft
    }

    fun markAsRead(destinationHash: String) {
        viewModelScope.launch { markAsReadBlock(destinationHash) }
    }

    /** Keeps the typed text and saves it as the draft half a second after typing stops. */
    fun onDraftTextChanged(text: String) {
        // Stored even when no conversation is open, before the early return.
        lastDraftText = text
        val destination = _currentConversation.value ?: return
        // Conversation and thread are captured now, so the delayed save goes to the thread the
        // text was typed in even if the selection changes meanwhile.
        val thread = _selectedThread.value
        // Cancelling the previous job means only the last change within the delay reaches the
        // database.
        draftJob?.cancel()
        draftJob = viewModelScope.launch { saveDraftAfterDelay(destination, thread, text) }
    }

    internal suspend fun saveDraftNow(
        destinationHash: String,
        text: String,
        threadId: ByteArray?,
    ) {
        // Failures are swallowed, so saving a draft never throws to its callers.
        runCatching { conversationRepository.saveDraft(destinationHash, text, threadId) }
    }

    /** Switches the conversation to another thread (null: the main thread). */
    internal suspend fun switchThread(threadIdHex: String?) {
        val destination = _currentConversation.value
        if (destination != null) {
            // Order matters: the outgoing thread's draft is saved while _selectedThread still
            // names it, and the new draft is loaded before the selection changes.
            saveDraftNow(destination, lastDraftText, hexToBytesOrNull(_selectedThread.value))
            loadDraft(destination, threadIdHex)
        }
        // Changing the selection re-keys the messages flow to the new thread.
        _selectedThread.value = threadIdHex
        if (destination != null) {
            // With no open conversation, only the selection changes.
            activeConversationManager.setActive(destination, threadIdHex)
            markAsReadBlock(destination)
        }
    }

    /** Opens a fresh thread in the current conversation and returns its id. */
    fun startNewThread(): String? {
        // The id comes from ThreadPolicy and is returned at once. The switch runs in a launched
        // coroutine and may not have finished when the caller uses the id.
        val threadIdHex = network.columba.app.data.util.ThreadPolicy.newThreadId().toHex()
        viewModelScope.launch { switchThread(threadIdHex) }
        return threadIdHex
    }

    fun archiveThreads(threadIdHexes: List<String>) {
        // Each thread action needs an open conversation and returns silently without one.
        val peerHash = _currentConversation.value ?: return
        viewModelScope.launch { archiveThreadsBody(threadIdHexes, peerHash) }
    }

    fun unarchiveThreads(threadIdHexes: List<String>) {
        val peerHash = _currentConversation.value ?: return
        viewModelScope.launch { MessagingViewModelUnarchiveThreads(threadIdHexes, this@MessagingViewModel, peerHash).invoke(this) }
    }

    fun deleteThread(threadIdHex: String) {
        val peerHash = _currentConversation.value ?: return
        // A thread id that is not valid hex is ignored.
        val threadId = hexToBytesOrNull(threadIdHex) ?: return
        viewModelScope.launch {
            // A failed delete is swallowed. If the removed thread was on screen, the view falls
            // back to the main thread.
            runCatching { conversationRepository.deleteThread(peerHash, threadId) }
            if (_selectedThread.value == threadIdHex) switchThread(null)
        }
    }

    fun markThreadRead(threadIdHex: String) {
        val peerHash = _currentConversation.value ?: return
        val threadId = hexToBytesOrNull(threadIdHex) ?: return
        viewModelScope.launch { markThreadReadBlock(peerHash, threadId) }
    }

    fun renameThread(threadIdHex: String, title: String?) {
        val peerHash = _currentConversation.value ?: return
        val threadId = hexToBytesOrNull(threadIdHex) ?: return
        viewModelScope.launch { renameThread(peerHash, threadId, title) }
    }

    fun setProcessingFile(processing: Boolean) {
        _isProcessingFile.value = processing
    }

    /** Loads the message [replyToMessageId] that [messageId] answers, for the quote above it. */
    fun loadReplyPreviewAsync(
        messageId: String,
        replyToMessageId: String,
    ) {
        // A preview already present, whether found or null, is not fetched again.
        if (messageId in _replyPreviews.value) return
        viewModelScope.launch {
            // A failed lookup is stored as null, just like a missing message.
            val target = runCatching { conversationRepository.getMessageById(replyToMessageId) }.getOrNull()
            _replyPreviews.value = _replyPreviews.value + (messageId to target?.toMessageUi())
        }
    }

    /** Writes a voice message's audio to the place the user chose. */
    suspend fun saveVoice(
        context: Context,
        messageId: String,
        destinationUri: android.net.Uri,
    ): Boolean = saveVoiceAttachment(messageId, context, destinationUri)

    /** The codec profile the path to this conversation's peer can carry; the default if unknown. */
    suspend fun getRecommendedCodecProfile(): network.columba.app.ui.model.CodecProfile {
        // No open conversation, or an id that is not hex, gives DEFAULT without probing.
        val destination = _currentConversation.value?.let { hexToBytesOrNull(it) } ?: return network.columba.app.ui.model.CodecProfile.DEFAULT
        return runCatching {
            // The expected end-to-end rate is used first and the next hop's bitrate is the
            // fallback. Any failure of the probe gives DEFAULT.
            val probe = rnsCore.probeLinkSpeed(destination, 10f, null)
            recommendedCodecProfile(probe.expectedRateBps ?: probe.nextHopBitrateBps)
        }.getOrNull() ?: network.columba.app.ui.model.CodecProfile.DEFAULT
    }

    fun setReplyTo(message: MessageUi?) {
        _pendingReplyTo.value = message
    }

    /** Sends [emoji] to the peer as a reaction to [message] and adds it to the message's own reactions. */
    fun sendReaction(
        message: MessageUi,
        emoji: String,
    ) {
        viewModelScope.launch {
            // Any step that cannot be done (a bad hash, no identity, no own destination) ends the
            // coroutine silently.
            val destination = hexToBytesOrNull(message.destinationHash) ?: return@launch
            val identity = rnsLxmf.getLxmfIdentity().getOrElse { return@launch }
            val me = rnsLxmf.getLxmfDestination().getOrNull()?.hexHash ?: return@launch
            // The reaction is added locally only after the network accepts it. It goes through the
            // same handleIncomingReaction path as an incoming reaction, with this device's
            // destination hash as sender.
            rnsLxmf.sendReaction(destination, message.id, emoji, identity).onSuccess {
                val reaction = JSONObject().put(network.columba.app.rns.api.util.ReactionWireCodec.KEY_TARGET, message.id)
                handleIncomingReaction(reaction.put(network.columba.app.rns.api.util.ReactionWireCodec.KEY_EMOJI, emoji).put("sender", me).toString())
            }
        }
    }

    fun deleteMessage(messageId: String) {
        viewModelScope.launch { conversationRepository.deleteMessage(messageId) }
    }

    /** Sends a voice message of mine again, as a new message; ignored while another send is in progress. */
    fun resendVoice(messageId: String) {
        // If a send or re-send is already running, this call does nothing. resendVoiceMessage
        // clears the flag in every outcome.
        if (!sendInProgress.compareAndSet(false, true)) return
        _isSending.value = true
        viewModelScope.launch { resendVoiceMessage(messageId) }
    }

    fun clearSelectedImage() {
        _selectedImageData.value = null
        _selectedImageFormat.value = null
    }

    fun removeFileAttachment(index: Int) {
        _selectedFileAttachments.value = _selectedFileAttachments.value.filterIndexed { i, _ -> i != index }
    }

    /** Sends the composed message with its attachments; a second send waits for the first. */
    fun sendMessage(
        destinationHash: String,
        content: String,
    ) {
        // While another send holds the gate, this call returns without sending and the message is
        // not queued. sendMessageCoroutine runs with the gate held.
        if (!sendInProgress.compareAndSet(false, true)) return
        _isSending.value = true
        viewModelScope.launch { sendMessageCoroutine(destinationHash, content) }
    }

    /**
     * Sends the composed message; a sent voice recording is removed, a refused send keeps the
     * typed text in the composer.
     */
    internal suspend fun executeLxmfSend(
        destinationHash: String,
        content: String,
        originalContent: String,
        imageData: ByteArray?,
        imageFormat: String?,
        fileAttachments: List<FileAttachment>,
        replyToMessageId: String?,
        selectedVoiceAudio: ByteArray?,
        selectedVoiceMode: Int?,
        selectedVoiceRecording: RecordedAudio?,
        activeThreadId: ByteArray?,
        isThreadReply: Boolean,
        pendingThreadRoot: String?,
    ) {
        // The composer content is passed as both the stored and the outbound text. originalContent
        // is used only to put the text back when the send is refused.
        val sent =
            executeLxmfSend(
                destinationHash, content, content, imageData, imageFormat, fileAttachments, replyToMessageId,
                selectedVoiceAudio, selectedVoiceMode, activeThreadId,
            )
        if (sent) {
            // Only an accepted send removes the voice recording; a refused one keeps it for
            // another try.
            selectedVoiceRecording?.let { removeRecording(it) }
        } else {
            // clearComposer = false tells the screen to keep originalContent in the composer for
            // the thread shown now.
            _composerSendResult.emit(ComposerSendResult(destinationHash, originalContent, clearComposer = false, threadId = _selectedThread.value))
        }
    }

    /**
     * Hands the message to LXMF with the configured delivery method and stores it in the
     * conversation; on success the composer is cleared. False when the network refused it.
     */
    internal suspend fun executeLxmfSend(
        destinationHash: String,
        content: String,
        outboundContent: String,
        imageData: ByteArray?,
        imageFormat: String?,
        files: List<FileAttachment>,
        replyToMessageId: String?,
        audioBytes: ByteArray?,
        audioCodec2Mode: Int?,
        threadId: ByteArray?,
        deliveryMethod: DeliveryMethod? = null,
    ): Boolean {
        // A destination that is not hex, or no LXMF identity, returns false before anything is
        // stored or emitted.
        val destinationBytes = hexToBytesOrNull(destinationHash) ?: return false
        val identity = rnsLxmf.getLxmfIdentity().getOrElse { return false }
        // An explicit method, which reDriveMessage may pass, overrides the default-method setting.
        val method = deliveryMethod ?: deliveryMethodFromSetting(settingsRepository.defaultDeliveryMethodFlow.first())
        val tryPropagation = settingsRepository.tryPropagationOnFailFlow.first()
        // Voice goes as an extra field under FIELD_AUDIO, with the value [codec2 mode or 0,
        // bytes].
        val extraFields = audioBytes?.let { mapOf(FIELD_AUDIO to listOf(audioCodec2Mode ?: 0, it)) }
        val result =
            rnsLxmf.sendLxmfMessageWithMethod(
                destinationHash = destinationBytes,
                content = outboundContent,
                sourceIdentity = identity,
                deliveryMethod = method,
                tryPropagationOnFail = tryPropagation,
                imageData = imageData,
                imageFormat = imageFormat,
                fileAttachments = files.map { it.filename to it.data }.takeIf { it.isNotEmpty() },
                replyToMessageId = replyToMessageId,
                extraFields = extraFields,
                threadId = threadId,
            )
        // A failed send has no receipt. The message is still built and stored, with a random UUID
        // as id, status "failed" and the error text, so it shows in the list and can be re-driven.
        val receipt = result.getOrNull()
        val message =
            Message(
                id = receipt?.messageHash?.toHex() ?: java.util.UUID.randomUUID().toString(),
                destinationHash = destinationHash,
                content = content,
                timestamp = receipt?.timestamp ?: System.currentTimeMillis(),
                isFromMe = true,
                status = if (receipt != null) "pending" else "failed",
                fieldsJson = buildFieldsJson(imageData, imageFormat, files, audioBytes, audioCodec2Mode),
                deliveryMethod = method.name.lowercase(),
                errorMessage = result.exceptionOrNull()?.message,
                replyToMessageId = replyToMessageId,
                threadId = threadId,
            )
        // Saved whether or not the send was accepted, under the resolved peer name and public key,
        // in the thread it was sent in.
        conversationRepository.saveMessage(destinationHash, currentPeerName(destinationHash), message, resolvePeerPublicKey(destinationHash), threadId)
        // A final status stored by handleDeliveryStatusUpdate under this hash before the row
        // existed is applied now.
        _deliveryStatuses.value[message.id]?.let { conversationRepository.updateMessageStatus(message.id, it) }
        // A refused send stops here, leaving the composer state untouched.
        if (receipt == null) return false
        // The screen hears of the success before the staged attachments and the draft are cleared.
        _composerSendResult.emit(ComposerSendResult(destinationHash, content, clearComposer = true, threadId = _selectedThread.value))
        clearComposer(destinationHash)
        return true
    }

    private suspend fun clearComposer(destinationHash: String) {
        // Everything the next message would pick up is reset: image, files, reply and thread root.
        clearSelectedImage()
        _selectedFileAttachments.value = emptyList()
        _pendingReplyTo.value = null
        _pendingThreadRoot.value = null
        lastDraftText = ""
        // The pending delayed save is cancelled before the draft is deleted, so it cannot recreate
        // the draft.
        draftJob?.cancel()
        // The draft deleted is the one for the thread selected now; a failure is ignored.
        runCatching { conversationRepository.deleteDraft(destinationHash, hexToBytesOrNull(_selectedThread.value)) }
    }

    /** The attachment fields stored with a sent message, so it shows and can be re-sent. */
    internal fun buildFieldsJson(
        imageData: ByteArray?,
        imageFormat: String?,
        files: List<FileAttachment>,
        audioBytes: ByteArray?,
        audioCodec2Mode: Int?,
    ): String? {
        // With nothing to attach the result is null, not an empty object.
        if (imageData == null && files.isEmpty() && audioBytes == null) return null
        val fields = JSONObject()
        // The image is stored as [format, hex bytes], with the format defaulting to "jpg".
        imageData?.let { fields.put(FIELD_IMAGE_KEY, JSONArray().put(imageFormat ?: "jpg").put(it.toHex())) }
        // Files are stored as an array of objects holding filename, hex data and size.
        if (files.isNotEmpty()) {
            fields.put(
                FIELD_FILES_KEY,
                JSONArray(files.map { JSONObject().put("filename", it.filename).put("data", it.data.toHex()).put("size", it.sizeBytes) }),
            )
        }
        // Audio is stored as [codec2 mode or 0, hex bytes].
        audioBytes?.let { fields.put(FIELD_AUDIO_KEY, JSONArray().put(audioCodec2Mode ?: 0).put(it.toHex())) }
        // Example: only one file "a.txt" with sizeBytes 3 gives
        // {"5":[{"filename":"a.txt","data":"<hex of its bytes>","size":3}]}.
        return fields.toString()
    }

    /** Re-sends a failed message; returns the new message id, or null when it could not be sent. */
    internal suspend fun reDriveMessage(
        messageId: String,
        deliveryMethod: DeliveryMethod? = null,
        onNewHash: (String) -> Unit = {},
    ): String? {
        // add returns false when the id is already being re-driven, so two retries of the same
        // message cannot both run.
        if (!retriesInProgress.add(messageId)) return null
        val message = conversationRepository.getMessageById(messageId) ?: return null
        // Everything that could stop the re-send is checked before the original is deleted. A
        // retry that cannot be prepared leaves the failed message in place.
        if (hexToBytesOrNull(message.destinationHash) == null || rnsLxmf.getLxmfIdentity().isFailure) return null
        // Null when any stored file cannot be read.
        val retryFiles = buildFiles(message) ?: return null
        val retryAudio = parseAudioAttachment(message.fieldsJson)
        val retryAudioBytes = retryAudio?.let { audioAttachmentLoader.loadBytes(it) }
        // An image that was attached but can no longer be read stops the retry, so the message is
        // not sent without it.
        val (hadImage, retryImage) = reconstructImageForRetry(message.fieldsJson)
        if (hadImage && retryImage == null) return null
        // The original row is deleted before the new send, whose saved copy carries the new hash.
        conversationRepository.deleteMessage(messageId)
        val ok =
            executeLxmfSend(
                destinationHash = message.destinationHash,
                content = message.content,
                outboundContent = message.content,
                imageData = retryImage,
                imageFormat = retryImage?.let { sniffImageFormat(it) },
                files = retryFiles,
                replyToMessageId = message.replyToMessageId,
                audioBytes = retryAudioBytes,
                audioCodec2Mode = retryAudio?.mode?.wireValue,
                threadId = message.threadId?.takeIf { it.isNotEmpty() },
                deliveryMethod = deliveryMethod,
            )
        // A refused re-send throws, after executeLxmfSend has stored the new failed copy; callers
        // must catch it.
        if (!ok) error("Re-send of $messageId failed")
        // The new id is read back as the destination's last message, which is the row
        // executeLxmfSend just saved.
        val newId = conversationRepository.getLastMessage(message.destinationHash)?.id ?: return null
        onNewHash(newId)
        return newId
    }

    // Resolution order: the name the screen passed, used only for the open conversation; then the
    // stored conversation's name; then the announce's name; otherwise the first 16 characters of
    // the hash. A lookup that fails counts as missing.
    private suspend fun currentPeerName(destinationHash: String): String =
        currentPeerName?.takeIf { destinationHash == _currentConversation.value }
            ?: runCatching { conversationRepository.getConversation(destinationHash)?.peerName }.getOrNull()
            ?: runCatching { announceRepository.getAnnounce(destinationHash)?.peerName }.getOrNull()
            ?: destinationHash.take(16)

    /** The peer's public key, from the conversation or its announce. */
    internal suspend fun resolvePeerPublicKey(peerHash: String): ByteArray? =
        runCatching { conversationRepository.getConversation(peerHash)?.peerPublicKey }.getOrNull()
            ?: runCatching { announceRepository.getAnnounce(peerHash)?.publicKey }.getOrNull()

    fun saveToContacts(peerHash: String) {
        viewModelScope.launch {
            // Unlike toggleContact, this always adds: it neither checks for an existing contact
            // nor requests a path.
            val key = resolvePeerPublicKey(peerHash)
            if (key == null) {
                _contactToggleResult.emit(ContactToggleResult.Error(ContactToggleErrorReason.IDENTITY_NOT_AVAILABLE))
                return@launch
            }
            runCatching { contactRepository.addContactFromConversation(peerHash, key) }
                .onSuccess { _contactToggleResult.emit(ContactToggleResult.Added) }
                .onFailure { _contactToggleResult.emit(ContactToggleResult.Error(ContactToggleErrorReason.UPDATE_FAILED, it.message)) }
        }
    }

    // False on any failure, on a missing message, on fields without audio, or on audio that loads
    // empty.
    suspend fun isVoicePayloadAvailable(messageId: String): Boolean =
        runCatching {
            val message = conversationRepository.getMessageById(messageId) ?: return false
            val attachment = network.columba.app.ui.model.parseAudioAttachment(message.fieldsJson) ?: return false
            audioAttachmentLoader.loadBytes(attachment).isNotEmpty()
        }.getOrDefault(false)

    internal fun hexToBytesOrNull(hex: String?): ByteArray? {
        // Odd length or non-hex characters give null. Example: "0aff" gives two bytes, 0x0a and
        // 0xff; "abc" is rejected for its length, and "zz" is rejected when parsing throws.
        if (hex == null || hex.length % 2 != 0) return null
        return runCatching { ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() } }.getOrNull()
    }

    // The same conversion as an extension. The JvmName keeps its JVM signature apart from the
    // member above, which also takes a single String.
    @JvmName("hexStringToBytesOrNull")
    internal fun String.hexToBytesOrNull(): ByteArray? = hexToBytesOrNull(this)

    /** The open conversation's threads, archived ones included. */
    internal val threadRowsFlow: Flow<List<network.columba.app.data.db.entity.ThreadEntity>> =
        _currentConversation.flatMapLatest { peer -> peer?.let { conversationRepository.observeThreads(it, includeArchived = true) } ?: flowOf(emptyList()) }

    /** The open conversation's thread sheet. */
    internal val threadSheetFlow: Flow<network.columba.app.ui.model.ThreadSheetUiState> =
        _currentConversation.flatMapLatest { peer -> peer?.let { conversationRepository.threadSheetFlow(it) } ?: flowOf(network.columba.app.ui.model.ThreadSheetUiState()) }

    // Declared after threadRowsFlow and threadSheetFlow. Kotlin runs initializers in textual
    // order, so every property above is set when this collector is launched.
    init {
        viewModelScope.launch { ThreadViewCollection(this@MessagingViewModel).run() }
    }

    /** Adds an incoming reaction (JSON: reaction_to, emoji, sender) to its message's reactions, emoji to sender hashes. */
    internal suspend fun handleIncomingReaction(json: String) {
        // Parsing throws on malformed JSON, and the exception reaches the caller.
        val reaction = org.json.JSONObject(json)
        // A reaction with no target id or a blank emoji is dropped.
        val targetId = reaction.optString(network.columba.app.rns.api.util.ReactionWireCodec.KEY_TARGET).ifEmpty { return }
        val emoji = reaction.optString(network.columba.app.rns.api.util.ReactionWireCodec.KEY_EMOJI).ifBlank { return }
        val message = conversationRepository.getMessageById(targetId) ?: return
        // Stored reactions map each emoji to an array of sender hashes. A message with no
        // reactions starts from an empty object.
        val reactions = message.reactionsJson?.let { org.json.JSONObject(it) } ?: org.json.JSONObject()
        val senders = reactions.optJSONArray(emoji) ?: org.json.JSONArray().also { reactions.put(emoji, it) }
        val sender = reaction.optString("sender")
        // A sender already listed under this emoji is not added twice. Example: {E:["a"]} plus E
        // from "a" stays unchanged, while E from "b" gives {E:["a","b"]}.
        if ((0 until senders.length()).none { senders.optString(it) == sender }) senders.put(sender)
        conversationRepository.updateReactions(targetId, reactions.toString())
    }

    /** The screen shows [destinationHash]: its messages count as read. */
    fun onConversationVisible(destinationHash: String) = markAsRead(destinationHash)

    // Files that cannot be read are skipped, so the list may be shorter than the stored one;
    // buildFiles instead gives up on the whole list.
    internal fun reconstructFileAttachments(fieldsJson: String?): List<FileAttachment> =
        network.columba.app.ui.model.parseFileAttachments(fieldsJson).mapIndexedNotNull { index, info ->
            network.columba.app.ui.model.loadFileAttachmentData(fieldsJson, index)?.let { FileAttachment(info.filename, it, info.mimeType) }
        }

    // Two lowercase digits per byte: a byte of -1 gives "ff", and 10 gives "0a".
    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

    // Matches the enum name ignoring case; a value that matches no entry falls back to DIRECT.
    private fun deliveryMethodFromSetting(value: String): DeliveryMethod =
        DeliveryMethod.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: DeliveryMethod.DIRECT

    override fun onCleared() {
        val destination = _currentConversation.value
        // Typed text, or a change whose delayed save the closing cut off (an emptied field deletes the draft).
        if (destination != null && (lastDraftText.isNotEmpty() || draftJob?.isCancelled == true)) {
            // The view model scope is gone; the draft is written from a scope of its own.
            val threadId = hexToBytesOrNull(_selectedThread.value)
            kotlinx.coroutines.GlobalScope.launch(Dispatchers.IO) { saveDraftNow(destination, lastDraftText, threadId) }
        }
    }

    /** Whether the stored fields held an image, and its bytes when they can still be read. */
    internal suspend fun reconstructImageForRetry(fieldsJson: String?): Pair<Boolean, ByteArray?> {
        // (false, null) means no image was attached. (true, null) means one was but it cannot be
        // rebuilt, and callers then stop the re-send.
        if (fieldsJson == null || !network.columba.app.ui.model.hasImageAttachment(fieldsJson)) return false to null
        return true to ReconstructImageForRetryCoroutine(fieldsJson).run()
    }

    /** The stored message's files as attachments again; null when one cannot be read. */
    internal fun buildFiles(message: Message): List<FileAttachment>? =
        network.columba.app.ui.model.parseFileAttachments(message.fieldsJson).mapIndexed { index, info ->
            val data = network.columba.app.ui.model.loadFileAttachmentData(message.fieldsJson, index) ?: return null
            FileAttachment(info.filename, data, info.mimeType)
        }

    /** Whether the stored fields carry an image. */
    internal fun hasImageField(fieldsJson: String?): Boolean = network.columba.app.ui.model.hasImageAttachment(fieldsJson)

    /** A byte count for people: 1536 gives "1.5 KB". */
    internal fun formatBytesHelper(bytes: Long): String =
        when {
            // Formatting uses the default locale, so the decimal separator follows the device.
            // Example: 2,621,440 bytes gives "2.5 MB", and 1,023 gives "1023 B".
            bytes >= 1_048_576 -> "%.1f MB".format(bytes / 1_048_576.0)
            bytes >= 1_024 -> "%.1f KB".format(bytes / 1_024.0)
            else -> "$bytes B"
        }

    /** The text to send, trimmed; null when there is neither text nor any attachment. */
    internal fun validateAndSanitizeContent(
        content: String,
        imageData: ByteArray?,
        files: List<FileAttachment>,
        voiceAudio: ByteArray?,
    ): String? {
        // Example: "  hi " becomes "hi". Whitespace alone with no attachment gives null, but with
        // an image it gives "", so a message with only an attachment can still be sent.
        val text = content.trim()
        return text.takeIf { it.isNotEmpty() || imageData != null || files.isNotEmpty() || voiceAudio != null }
    }

    /** The image format by its magic bytes. */
    internal fun sniffImageFormat(bytes: ByteArray): String =
        when {
            // Only the leading signature bytes are checked. Anything unrecognized, including input
            // too short for every check, is reported as "jpg".
            bytes.size >= 8 && bytes[0] == 0x89.toByte() && bytes[1] == 'P'.code.toByte() -> "png"
            bytes.size >= 6 && String(bytes, 0, 3, Charsets.US_ASCII) == "GIF" -> "gif"
            bytes.size >= 12 && String(bytes, 8, 4, Charsets.US_ASCII) == "WEBP" -> "webp"
            else -> "jpg"
        }

    /** A received file written to a temporary file, with its mime type, to open in another app. */
    suspend fun getFileAttachmentUri(
        context: Context,
        messageId: String,
        fileIndex: Int,
    ): Pair<android.net.Uri, String>? = loadFileAttachmentUri(this, messageId, fileIndex, context)

    /** Writes a received file to the place the user chose; false when it cannot be read or written. */
    suspend fun saveReceivedFileAttachment(
        context: Context,
        messageId: String,
        fileIndex: Int,
        destinationUri: android.net.Uri,
    ): Boolean {
        // fileIndex is the file's position in the stored fields. A missing message or an
        // unreadable file gives false.
        val message = conversationRepository.getMessageById(messageId) ?: return false
        val data = network.columba.app.ui.model.loadFileAttachmentData(message.fieldsJson, fileIndex) ?: return false
        return writeTo(context, destinationUri, data)
    }

    /** Writes a message's image to the place the user chose. */
    suspend fun saveImage(
        context: Context,
        messageId: String,
        destinationUri: android.net.Uri,
    ): Boolean {
        val message = conversationRepository.getMessageById(messageId) ?: return false
        // The bytes come from the stored fields; a message without a readable image gives false.
        val data = network.columba.app.ui.model.loadImageData(message.fieldsJson) ?: return false
        return writeTo(context, destinationUri, data)
    }

    private suspend fun writeTo(
        context: Context,
        uri: android.net.Uri,
        data: ByteArray,
    ): Boolean =
        kotlinx.coroutines.withContext(attachmentIoDispatcher) {
            // Runs on the attachment IO dispatcher. A null stream from the resolver, or any
            // exception, gives false; use closes the stream.
            runCatching { context.contentResolver.openOutputStream(uri)?.use { it.write(data) } != null }.getOrDefault(false)
        }

    companion object {
        /** A file name safe to create in the cache: path separators and control characters replaced. */
        internal fun sanitizeFilename(name: String): String =
            name.replace(Regex("[/\\\\:*?\"<>|\\p{Cntrl}]"), "_").trim().ifEmpty { "attachment" }.take(MAX_FILENAME_LENGTH)

        /**
         * Applied after trimming and after the "attachment" fallback. Example: " a/b:c.txt "
         * becomes "a_b_c.txt", and a name of only spaces becomes "attachment".
         */
        private const val MAX_FILENAME_LENGTH = 128
        /**
         * Integer key of the audio extra field sent to LXMF; FIELD_AUDIO_KEY is the same number as
         * a string key in the stored JSON.
         */
        private const val FIELD_AUDIO = 7
        /**
         * String keys of the image and file entries in the stored fields JSON that buildFieldsJson
         * writes.
         */
        private const val FIELD_IMAGE_KEY = "6"
        private const val FIELD_FILES_KEY = "5"
        private const val FIELD_AUDIO_KEY = "7"
    }

    private suspend fun resendVoiceMessage(messageId: String) {
        // Every check below throws, so all failures reach the same catch and end in a single error
        // event.
        try {
            val message = conversationRepository.getMessageById(messageId) ?: error("Voice message not found")
            require(message.isFromMe) { "Cannot re-send a received voice message" }
            // Only messages in the sent, delivered or failed state are re-sent; pending ones are
            // refused.
            require(message.status == "sent" || message.status == "delivered" || message.status == "failed") { "Voice message is still in flight" }
            val replyToMessageId = message.replyToMessageId
            // An empty stored thread id counts as the main thread.
            val threadId = message.threadId?.takeIf { it.isNotEmpty() }
            val attachment = parseAudioAttachment(message.fieldsJson) ?: error("Voice attachment is missing")
            require(attachment.mode != AudioAttachmentMode.UNSUPPORTED) { "Unsupported voice attachment" }
            val audioBytes = audioAttachmentLoader.loadBytes(attachment) ?: error("Voice payload is unavailable")
            require(audioBytes.isNotEmpty()) { "Voice payload is empty" }
            // An image that was attached but cannot be rebuilt aborts the re-send, so the message
            // does not go without it.
            val (hadImage, imageBytes) = reconstructImageForRetry(message.fieldsJson)
            require(!hadImage || imageBytes != null) { "Image payload is unavailable" }
            val files =
                withContext(attachmentIoDispatcher) {
                    buildFiles(message)
                } ?: error("File payload is unavailable")
            // Audio, image and all files count together against the size limit.
            val totalSize =
                files.sumOf { it.sizeBytes.toLong() } + audioBytes.size.toLong() + (imageBytes?.size ?: 0).toLong()
            // 32 MiB upper bound for the combined attachment payload
            require(totalSize <= FileUtils.MAX_FILE_SIZE_BYTES) { "Attachment payload is too large" }
            val activeIdentity = identityRepository.getActiveIdentitySync()
            // Only checks that some identity is active.
            require(activeIdentity != null) { "The voice message belongs to another identity" }
            // The message goes out as a new one through the normal send path. That path stores it
            // and, on success, also clears the composer.
            val success =
                executeLxmfSend(
                    destinationHash = message.destinationHash,
                    content = message.content,
                    outboundContent = message.content,
                    imageData = imageBytes,
                    imageFormat = imageBytes?.let { sniffImageFormat(it) },
                    files = files,
                    replyToMessageId = replyToMessageId,
                    audioBytes = audioBytes,
                    audioCodec2Mode = attachment.mode.wireValue,
                    threadId = threadId,
                )
            // A refusal produces the same error event as an exception does.
            if (!success) {
                _fileAttachmentError.emit(UiMessage.Text(R.string.message_voice_resend_failed))
            }
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (exception: Exception) {
            Log.e("MessagingViewModel", "Failed to re-send voice message $messageId", exception)
            _fileAttachmentError.emit(UiMessage.Text(R.string.message_voice_resend_failed))
        } finally {
            // Reset in every outcome, which frees the gate claimed by resendVoice.
            _isSending.value = false
            sendInProgress.set(false)
        }
    }

    /**
     * Toggle contact status for the current peer (add or remove from contacts)
     */
    fun toggleContact(peerHash: String) {
        // All repository calls run inside one try, so any failure ends in an UPDATE_FAILED result
        // carrying the exception's message.
        viewModelScope.launch {
            try {
                // Check if already a contact
                val isContact = contactRepository.hasContact(peerHash)

                if (isContact) {
                    // Just delete the contact
                    contactRepository.deleteContact(peerHash)
                    Log.d("MessagingViewModel", "Removed $peerHash from contacts")
                    _contactToggleResult.emit(ContactToggleResult.Removed)
                } else {
                    // Look up the peer's public key first to check if we have it
                    val identity = resolvePeerPublicKey(peerHash)
                    if (identity != null) {
                        // Add to contacts
                        contactRepository.addContactFromConversation(peerHash, identity)
                        Log.d("MessagingViewModel", "Added $peerHash to contacts from messaging")

                        // Launch path request in background - don't wait for it
                        viewModelScope.launch(Dispatchers.IO) {
                            identityResolutionManager.requestPathForContact(peerHash)
                        }

                        _contactToggleResult.emit(ContactToggleResult.Added)
                    } else {
                        Log.e("MessagingViewModel", "Cannot add contact: public key not available for $peerHash")
                        _contactToggleResult.emit(
                            ContactToggleResult.Error(ContactToggleErrorReason.IDENTITY_NOT_AVAILABLE),
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e("MessagingViewModel", "Error toggling contact status", e)
                _contactToggleResult.emit(
                    ContactToggleResult.Error(ContactToggleErrorReason.UPDATE_FAILED, e.message),
                )
            }
        }
    }
}

/*
 * Renders one conversation as a reversed paged list with the newest message at index 0, above a
 * composer. The composer's text lives in both a String state and a TextFieldState, kept in step by
 * two effects. Launched effects keyed on the destination, thread, keyboard inset and newest
 * message drive loading, thread and draft selection, read marking and scrolling, each through
 * view-model helpers. The pickers and savers are activity-result launchers whose callbacks read
 * screen state such as fileOptions and imageToSave, set just before launch. Dialogs and sheets
 * outside the Scaffold are driven by nullable or boolean state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package network.columba.app.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.format.DateUtils
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalDensity
import network.columba.app.data.util.HashUtils
import network.columba.app.util.LxstDestination
import network.columba.app.ui.components.AttachmentPanel
import network.columba.app.ui.components.BlockedImageTransformer
import com.mikepenz.markdown.compose.Markdown
import com.mikepenz.markdown.model.DefaultMarkdownColors
import com.mikepenz.markdown.model.DefaultMarkdownTypography
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import network.columba.app.ui.components.VoiceMessagePlayerRow
import network.columba.app.ui.components.VoiceRecordingPanel
import network.columba.app.audio.VoiceMessageFormat
import network.columba.app.audio.VoiceMessagePlayer
import network.columba.app.audio.VoiceMessagePlayerState
import network.columba.app.viewmodel.RequestRemoveVoiceRecording
import network.columba.app.viewmodel.RequestStartVoiceRecording
import network.columba.app.viewmodel.RequestStopVoiceRecording
import network.columba.app.viewmodel.requestCancelVoiceRecording
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import network.columba.app.ui.components.EmojiLabel
import network.columba.app.ui.components.EmojiSelectAction
import network.columba.app.ui.components.ReactionPicker
import network.columba.app.ui.components.ReactionRow
import network.columba.app.ui.components.ReplyPreviewBar
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.AlertDialog
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.graphics.asImageBitmap
import network.columba.app.viewmodel.processImageWithCompression
import network.columba.app.viewmodel.selectThread
import network.columba.app.ui.components.`ComposableSingletons$ThreadPillKt`
import network.columba.app.ui.model.ThreadSheetUiState
import network.columba.app.rns.api.util.toHex as threadHex
import network.columba.app.ui.components.CodecSelectionDialog
import network.columba.app.ui.components.FileAttachmentOptionsSheet
import network.columba.app.ui.components.ImageQualitySelectionDialog
import network.columba.app.service.ConversationLinkManager
import network.columba.app.viewmodel.compressWithSelectedQuality
import network.columba.app.ui.model.FileAttachmentUi
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.columba.app.R
import network.columba.app.ui.model.CodecProfile
import network.columba.app.ui.model.DecodedImageResult
import network.columba.app.ui.model.MessageUi
import network.columba.app.viewmodel.MessagingViewModel
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel
import network.columba.app.viewmodel.retryFailedMessage

/**
 * One conversation: its messages newest at the bottom, the composer, and per-message actions
 * (reply, copy, details, retry). Opening it loads the conversation and marks it read.
 */
@Composable
fun MessagingScreen(
    destinationHash: String,
    peerName: String,
    onBackClick: () -> Unit,
    threadId: String? = null,
    sharedTextViewModel: SharedTextViewModel = activityViewModel(),
    sharedImageViewModel: SharedImageViewModel = activityViewModel(),
    onPeerClick: (String) -> Unit = {},
    onViewMessageDetails: (String) -> Unit = {},
    onVoiceCall: (telephonyHash: String, profileCode: Int) -> Unit = { _, _ -> },
    onUpdatePyxisPackage: (android.net.Uri) -> Unit = {},
    viewModel: MessagingViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val pagingItems = viewModel.messages.collectAsLazyPagingItems()
    val decodedImages by viewModel.decodedImages.collectAsState()
    val replyPreviews by viewModel.replyPreviews.collectAsState()
    val linkState by viewModel.currentLinkState.collectAsState()
    val qualitySelection by viewModel.qualitySelectionState.collectAsState()
    val listState = rememberLazyListState()
    // peek reads a loaded item without triggering a page load. Because the list is reversed, index
    // 0 is the newest message, and the value stays null while the list is empty.
    val newestMessageId = remember { derivedStateOf { if (pagingItems.itemCount > 0) pagingItems.peek(0)?.id else null } }
    // With reverseLayout the bottom of the screen is index 0, so "at bottom" means the first
    // visible item is the newest message.
    val isAtBottom = remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
    // Holds per-conversation-and-thread flags. The key below is, for example, "abc:null" when no
    // thread is open, so each thread is tracked separately.
    val scrolledTargets = remember { mutableStateMapOf<String, Boolean>() }
    val scrollTargetKey = "$destinationHash:$threadId"
    // Keyed on destinationHash, so switching to another conversation starts with an empty composer
    // until a draft or shared text fills it.
    val messageTextState = remember(destinationHash) { mutableStateOf("") }
    var messageText by messageTextState
    val textFieldState = rememberTextFieldState()
    // Pushes messageText into the field whenever messageText changes from outside, for example a
    // restored draft or a cleared composer.
    LaunchedEffect(messageText) { replaceTextFieldText(textFieldState, messageText) }
    // Observes the field's text. The text is passed along with the current messageText to
    // notifyMessageTextChange, whose callback stores the text and reports it to the view model as
    // the draft.
    LaunchedEffect(textFieldState) {
        snapshotFlow { textFieldState.text.toString() }.collect {
            notifyMessageTextChange(textFieldState, messageText) { text ->
                messageText = text
                viewModel.onDraftTextChanged(text)
            }
        }
    }
    val inputPanelMode = remember { mutableStateOf(InputPanelMode.NONE) }
    val density = LocalDensity.current
    // The message text size chosen in the chat settings scales the bubbles' text.
    val messageFontScale by viewModel.settingsRepository.messageFontScale.collectAsState(1.0f)
    val imeBottomInset = WindowInsets.ime.getBottom(density)
    // Remembers the last keyboard height in pixels, so the attachment panel can take the same
    // space after the keyboard hides. It stays 0 until a keyboard has been seen.
    val lastKnownKeyboardHeightPx = remember { mutableStateOf(0) }
    val showCodecDialog = remember { mutableStateOf(false) }
    val recommendedCodecProfile = remember { mutableStateOf(CodecProfile.DEFAULT) }
    val isProbingLinkSpeed = remember { mutableStateOf(false) }
    var fileOptions by remember { mutableStateOf<Pair<String, FileAttachmentUi>?>(null) }
    var imageToSave by remember { mutableStateOf<String?>(null) }
    var messageToDelete by remember { mutableStateOf<String?>(null) }
    val pendingReplyTo by viewModel.pendingReplyTo.collectAsState()
    val deliveryStatuses by viewModel.deliveryStatuses.collectAsState()
    val stagedImage by viewModel._selectedImageData.collectAsState()
    val stagedFiles by viewModel.selectedFileAttachments.collectAsState()
    val voiceRecording by viewModel.voiceMessageRecorder.state.collectAsState()
    // Any one of these is enough to send. For example, a blank text with one staged file gives
    // true, while blank text with nothing staged gives false.
    val canSend = messageText.isNotBlank() || stagedImage != null || stagedFiles.isNotEmpty() || voiceRecording.selectedRecording != null
    // Voice messages play one at a time; leaving the screen stops playback and drops a recording in progress.
    val voicePlayer = remember { VoiceMessagePlayer(context) }
    val voicePlayback by voicePlayer.state.collectAsState()
    var voiceToResend by remember { mutableStateOf<String?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer stops playback whenever the screen's lifecycle reaches ON_STOP. The block's
    // last expression must be the effect's dispose result, which MessagingDisposableEffect returns
    // with the same observer, player and view model.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_STOP) voicePlayer.stop() }
        lifecycleOwner.lifecycle.addObserver(observer)
        MessagingDisposableEffect(lifecycleOwner, observer, voicePlayer, viewModel)
    }

    // Runs again only when the destination changes. Messages are loaded first, then any text
    // shared into the app for this destination is consumed into the composer state.
    LaunchedEffect(destinationHash) {
        loadMessagesEffect(viewModel, destinationHash, peerName)
        consumeSharedText(sharedTextViewModel, destinationHash, messageTextState)
    }
    val currentConversationHash = viewModel.currentConversation.collectAsState()
    val threadsEnabled = viewModel.threadsEnabled.collectAsState()
    val startedThreadHex = remember { mutableStateOf<String?>(null) }
    // Rerun whenever the destination, the requested threadId, the view model's current
    // conversation or the threads setting changes. startedThreadHex is remembered across these
    // runs.
    LaunchedEffect(destinationHash, threadId, currentConversationHash.value, threadsEnabled.value) {
        threadSelectionEffect(destinationHash, threadId, viewModel, currentConversationHash, threadsEnabled, startedThreadHex)
    }
    val selectedThread = viewModel.selectedThread.collectAsState()
    // The stored draft comes back into the composer, and a thread switch brings that thread's draft.
    val draftText = viewModel.draftText.collectAsState()
    // These three flags are reset per destination, so a draft is restored again for each
    // conversation. They are shared with draftRestoreEffect, which reruns on each thread or draft
    // change.
    val composerThreadSet = remember(destinationHash) { mutableStateOf(false) }
    val composerThread = remember(destinationHash) { mutableStateOf("") }
    val draftRestored = remember(destinationHash) { mutableStateOf(false) }
    LaunchedEffect(selectedThread.value, draftText.value) {
        draftRestoreEffect(selectedThread.value.orEmpty(), composerThreadSet, composerThread, draftText, messageTextState, draftRestored)
    }
    val threadRows by viewModel.threadRowsFlow.collectAsState(emptyList())
    val threadSheet by viewModel.threadSheetFlow.collectAsState(ThreadSheetUiState())
    var showThreadSheet by remember { mutableStateOf(false) }
    val showVoiceControls = remember { mutableStateOf(false) }
    // Both collectors live as long as the destination stays the same. Send results can clear the
    // composer and hide the voice controls, and thread prefill writes into the composer state.
    LaunchedEffect(destinationHash) { collectComposerSendResults(viewModel, destinationHash, messageTextState, selectedThread, showVoiceControls) }
    LaunchedEffect(destinationHash) { collectThreadComposerPrefill(viewModel, messageTextState) }
    ManualSyncResultsOnFocus(viewModel)
    LocationSharingMessageEffect(viewModel, context)
    collectFileAttachmentErrors(viewModel, context)
    collectSharedImageErrors(viewModel, context)
    // Called on each text change with the panel mode, so clearing the input can also affect which
    // panel is open.
    LaunchedEffect(messageText) { clearBlankInput(messageTextState, inputPanelMode) }
    // Keyed on the Boolean, so it reruns only when the keyboard appears or disappears, not on
    // every frame of the inset animation.
    LaunchedEffect(imeBottomInset > 0) { inputPanelModeEffect(imeBottomInset > 0, inputPanelMode) }
    // Keyed on the raw inset, so it reruns on each change: the last height is recorded, and the
    // list may be scrolled while the keyboard moves.
    LaunchedEffect(imeBottomInset) {
        keyboardHeightEffect(imeBottomInset > 0, imeBottomInset, lastKnownKeyboardHeightPx)
        imeScrollEffect(imeBottomInset, listState, newestMessageId, isAtBottom)
    }
    PendingSharedImagesHandler(sharedImageViewModel, destinationHash, viewModel)
    // Runs on every resume, not just the first composition. The view model gets a callback that is
    // then called with the destination. Nothing is done on pause.
    LifecycleResumeEffect(destinationHash) {
        conversationVisibleCallback(viewModel)(destinationHash)
        onPauseOrDispose {}
    }
    // The link-speed probe starts each time the dialog opens. isProbingLinkSpeed is set before the
    // probe so the dialog shows probing right away. Closing the dialog reruns the effect, but it
    // then does nothing.
    LaunchedEffect(showCodecDialog.value) {
        if (showCodecDialog.value) {
            isProbingLinkSpeed.value = true
            probeRecommendedCodecProfile(viewModel, recommendedCodecProfile, isProbingLinkSpeed)
        }
    }
    val filePicker =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri?.let {
                // The processing flag is set on the main thread before the IO read starts, so the
                // UI reflects it before the file is read.
                viewModel.setProcessingFile(true)
                scope.launch(Dispatchers.IO) { readPickedFile(context, it, viewModel) }
            }
        }
    val imagePicker =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { viewModel.processImageWithCompression(context, it) }
        }
    val fileSaver =
        rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("*/*")) { uri ->
            val (messageId, file) = fileOptions ?: return@rememberLauncherForActivityResult
            fileOptions = null
            uri?.let { scope.launch(Dispatchers.IO) { saveReceivedFile(viewModel, context, messageId, file.index, it) } }
        }
    val imageSaver =
        rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("image/*")) { uri ->
            val messageId = imageToSave ?: return@rememberLauncherForActivityResult
            imageToSave = null
            uri?.let { scope.launch(Dispatchers.IO) { saveImageAndShowResult(viewModel, context, messageId, it) } }
        }
    // Reruns when a newer message arrives or the destination changes. Read marking runs first,
    // then the scroll helpers, which share scrolledTargets so each conversation-and-thread key is
    // tracked on its own.
    LaunchedEffect(destinationHash, newestMessageId.value) {
        markAsReadEffect(viewModel, destinationHash, newestMessageId)
        scrollToNewest(scrolledTargets, scrollTargetKey, listState, newestMessageId)
        pagingScrollEffect(scrolledTargets, scrollTargetKey, pagingItems, listState, newestMessageId, isAtBottom)
    }
    // This captures messageText from the current composition. Because each keystroke recomposes,
    // the lambda always sends the text on screen.
    val send = { viewModel.sendMessage(destinationHash, messageText) }

    Scaffold(
        topBar = {
            TopAppBar(
                navigationIcon = { IconButton(onClick = onBackClick, content = `ComposableSingletons$MessagingScreenKt`.`lambda$-1000505125`) },
                title = { TextButton(onClick = { onPeerClick(destinationHash) }) { Text(peerName, maxLines = 1) } },
                actions = {
                    if (threadsEnabled.value) {
                        // The open thread's name (the main conversation's otherwise) opens the conversation's threads.
                        TextButton(onClick = { showThreadSheet = true }) {
                            // The open thread's title is looked up by comparing each row's thread
                            // id as hex with the selected thread. A selected thread that has no
                            // row yet, for example a new one, falls back to the new-thread label.
                            val current = threadRows.firstOrNull { it.threadId.threadHex() == selectedThread.value }
                            Text(current?.title ?: stringResource(if (selectedThread.value == null) R.string.thread_sheet_main else R.string.thread_sheet_new_thread), maxLines = 1)
                            `ComposableSingletons$ThreadPillKt`.`lambda$1362965579`()
                        }
                    }
                    ConversationLocationShareAction(viewModel, destinationHash, peerName)
                    IconButton(
                        onClick = { showCodecDialog.value = true },
                        content = `ComposableSingletons$MessagingScreenKt`.`lambda$1733426568`,
                    )
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            LazyColumn(
                state = listState,
                reverseLayout = true,
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Bottom),
            ) {
                // Placeholders that are not loaded yet get index-based keys such as
                // "placeholder-3", so keys stay unique until the real id is known.
                items(pagingItems.itemCount, key = { index -> pagingItems.peek(index)?.id ?: "placeholder-$index" }) { index ->
                    pagingItems[index]?.let { message ->
                        LaunchedEffect(message.id) {
                            loadImageEffect(message.hasImageAttachment && message.id !in decodedImages, message, viewModel)
                            loadReplyPreviewIfNeeded(message.id !in replyPreviews, message, viewModel)
                        }
                        // Only text inside bubbles is scaled. For example, a system font scale of
                        // 1.2 with a message scale of 1.5 gives 1.8 for sp sizes, while dp sizes
                        // are unchanged.
                        CompositionLocalProvider(LocalDensity provides Density(density.density, density.fontScale * messageFontScale)) {
                            MessageBubble(
                                message = deliveryStatuses[message.id]?.let { message.copy(status = it) } ?: message,
                                image = (decodedImages[message.id] as? DecodedImageResult)?.bitmap,
                                replyPreview = replyPreviews[message.id],
                                onFileClick = { fileOptions = message.id to it },
                                onSaveImage = {
                                    imageToSave = message.id
                                    imageSaver.launch("image")
                                },
                                onCopy = { copyToClipboard(context, message.content) },
                                onViewDetails = { onViewMessageDetails(message.id) },
                                onRetry = { scope.launch { viewModel.retryFailedMessage(message.id) } },
                                onReply = { viewModel.setReplyTo(message) },
                                onReact = { emoji -> viewModel.sendReaction(message, emoji) },
                                onDelete = { messageToDelete = message.id },
                                onResendVoice = { voiceToResend = message.id },
                                voiceRow =
                                    message.audioAttachment?.let { audio ->
                                        { VoiceMessagePlayerRow(voicePlayback.takeIf { it.messageKey == message.id } ?: VoiceMessagePlayerState(), audio.durationMs) { voicePlayer.toggle(message.id, audio) } }
                                    },
                            )
                        }
                    }
                }
            }
            pendingReplyTo?.let { reply ->
                ReplyPreviewBar(
                    senderName = if (reply.isFromMe) stringResource(R.string.reply_comp_reply) else peerName,
                    content = reply.content,
                    onCancelReply = { viewModel.setReplyTo(null) },
                )
            }
            stagedImage?.let { data ->
                val bitmap = remember(data) { android.graphics.BitmapFactory.decodeByteArray(data, 0, data.size)?.asImageBitmap() }
                Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    bitmap?.let { Image(it, contentDescription = null, modifier = Modifier.heightIn(max = 96.dp)) }
                    IconButton(onClick = { viewModel.clearSelectedImage() }, content = `ComposableSingletons$MessagingScreenKt`.`lambda$535012439`)
                }
            }
            stagedFiles.forEachIndexed { index, file ->
                Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("📎 ${file.filename}", style = MaterialTheme.typography.bodySmall)
                    // Files are removed by their position in the staged list, so this index must
                    // match the list the view model holds.
                    IconButton(onClick = { viewModel.removeFileAttachment(index) }) { Icon(Icons.Default.Close, contentDescription = stringResource(R.string.messaging_remove_file)) }
                }
            }
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                BasicTextField(
                    state = textFieldState,
                    modifier = Modifier.weight(1f).heightIn(max = 160.dp).padding(8.dp).onPreviewKeyEvent(EnterKeySendHandler(canSend, send)),
                    textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                    decorator = MessageInputDecorator(textFieldState, null),
                )
                // Toggles the attachment panel, switching to it from any other mode and back to
                // NONE from PANEL.
                IconButton(onClick = { inputPanelMode.value = if (inputPanelMode.value == InputPanelMode.PANEL) InputPanelMode.NONE else InputPanelMode.PANEL }) {
                    Icon(Icons.Default.Add, contentDescription = stringResource(R.string.attachment_file))
                }
                TextButton(
                    // The composer is cleared when the view model reports the send (collectComposerSendResults).
                    onClick = send,
                    enabled = canSend,
                ) { Text(stringResource(R.string.messaging_send)) }
            }
            // The voice panel takes precedence, so while it is shown the attachment panel is
            // hidden even if the mode is PANEL.
            if (showVoiceControls.value) {
                VoiceRecordingPanel(
                    state = voiceRecording,
                    onStart = { viewModel.voiceRecordingStartJob = scope.launch { RequestStartVoiceRecording(viewModel, VoiceMessageFormat.OPUS, 0L)() } },
                    onStop = { scope.launch { RequestStopVoiceRecording(viewModel)() } },
                    onRemove = { scope.launch { RequestRemoveVoiceRecording(viewModel, voiceRecording.selectedRecording)() } },
                    onCancel = {
                        viewModel.requestCancelVoiceRecording()
                        showVoiceControls.value = false
                    },
                )
            } else if (inputPanelMode.value == InputPanelMode.PANEL) {
                // The panel takes the keyboard's place, as high as the keyboard last was.
                Box(Modifier.heightIn(min = with(density) { lastKnownKeyboardHeightPx.value.toDp() })) {
                    AttachmentPanel(
                        onPickImage = { imagePicker.launch("image/*") },
                        onPickFile = { filePicker.launch(arrayOf("*/*")) },
                        onRecordVoice = {
                            inputPanelMode.value = InputPanelMode.NONE
                            showVoiceControls.value = true
                        },
                    )
                }
            }
        }
    }
    if (showCodecDialog.value) {
        CodecSelectionDialog(
            recommendedProfile = recommendedCodecProfile.value,
            linkState = linkState,
            isProbing = isProbingLinkSpeed.value,
            onDismiss = { showCodecDialog.value = false },
            onProfileSelected = { profile ->
                showCodecDialog.value = false
                scope.launch {
                    // The peer is called at its telephony destination, made from its identity.
                    val telephonyHash =
                        viewModel.resolvePeerPublicKey(destinationHash)?.let {
                            // Built from the identity hash of the peer's public key. When no key
                            // is known, the call falls back to the conversation's destination
                            // hash.
                            LxstDestination.telephonyDestinationHashFromNormalizedIdentity(HashUtils.computeIdentityHash(it))
                        } ?: destinationHash
                    stopVoiceCallAndNotify(viewModel, profile) { onVoiceCall(telephonyHash, it) }
                }
            },
        )
    }
    qualitySelection?.let { state ->
        ImageQualitySelectionDialog(
            recommendedPreset = state.recommendedPreset,
            linkState = linkState ?: ConversationLinkManager.LinkState(isActive = false),
            transferTimeEstimates = state.transferTimeEstimates,
            onSelect = { preset ->
                viewModel._qualitySelectionState.value = null
                scope.launch { viewModel.compressWithSelectedQuality(preset, state) }
            },
            onDismiss = { viewModel._qualitySelectionState.value = null },
        )
    }
    if (showThreadSheet) {
        // The references are remembered per view model, so the sheet gets the same instances
        // across recompositions.
        val archive = remember(viewModel) { ArchiveThreadsReference(viewModel) }
        val unarchive = remember(viewModel) { UnarchiveThreadsReference(viewModel) }
        val rename = remember(viewModel) { RenameThreadReference(viewModel) }
        val markRead = remember(viewModel) { MarkThreadReadReference(viewModel) }
        val delete = remember(viewModel) { DeleteThreadReference(viewModel) }
        ThreadSheet(
            state = threadSheet.copy(currentThreadIdHex = selectedThread.value),
            onDismiss = { showThreadSheet = false },
            onMainClick = {
                showThreadSheet = false
                viewModel.selectThread(null)
            },
            onThreadClick = {
                showThreadSheet = false
                viewModel.selectThread(it)
            },
            onNewThread = {
                showThreadSheet = false
                viewModel.startNewThread()
            },
            onArchive = { archive(it) },
            onUnarchive = { unarchive(it) },
            onRename = { id, title -> rename(id, title) },
            onMarkRead = { markRead(it) },
            onDelete = { delete(it) },
        )
    }
    // A message is deleted only through this confirmation. Confirming clears messageToDelete
    // before calling deleteMessage.
    messageToDelete?.let { messageId ->
        AlertDialog(
            onDismissRequest = { messageToDelete = null },
            title = `ComposableSingletons$MessagingScreenKt`.`lambda$-1321963895`,
            text = `ComposableSingletons$MessagingScreenKt`.`lambda$-1270920280`,
            confirmButton = {
                TextButton(onClick = {
                    messageToDelete = null
                    viewModel.deleteMessage(messageId)
                }, content = `ComposableSingletons$MessagingScreenKt`.`lambda$1755823920`)
            },
            dismissButton = { TextButton(onClick = { messageToDelete = null }, content = `ComposableSingletons$MessagingScreenKt`.`lambda$1857911150`) },
        )
    }
    // Resending a voice message also needs confirmation, and the id is cleared before resendVoice
    // is called.
    voiceToResend?.let { messageId ->
        AlertDialog(
            onDismissRequest = { voiceToResend = null },
            text = `ComposableSingletons$MessagingScreenKt`.`lambda$-1174690400`,
            confirmButton = {
                TextButton(onClick = {
                    voiceToResend = null
                    viewModel.resendVoice(messageId)
                }, content = `ComposableSingletons$MessagingScreenKt`.`lambda$-166373592`)
            },
            dismissButton = { TextButton(onClick = { voiceToResend = null }, content = `ComposableSingletons$MessagingScreenKt`.`lambda$-844793370`) },
        )
    }
    // Open with clears fileOptions and opens the file on IO. Save to device leaves fileOptions
    // set, because the saver's result callback reads it to know which file to write.
    fileOptions?.let { (messageId, file) ->
        FileAttachmentOptionsSheet(
            filename = file.filename,
            onOpenWith = {
                fileOptions = null
                scope.launch(Dispatchers.IO) { openFileAttachment(viewModel, context, messageId, file.index) }
            },
            onSaveToDevice = { fileSaver.launch(file.filename) },
            onUpdatePyxis = {
                fileOptions = null
                scope.launch { updatePyxisAttachment(viewModel, context, messageId, file.index, onUpdatePyxisPackage) }
            },
            onDismiss = { fileOptions = null },
        )
    }
}

/**
 * Stores the message text as the primary clip with the label "message".
 */
private fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("message", text))
}

/** A message bubble: own messages on the right; long press opens the message menu. */
@Composable
private fun MessageBubble(
    message: MessageUi,
    image: androidx.compose.ui.graphics.ImageBitmap?,
    replyPreview: MessageUi?,
    onFileClick: (FileAttachmentUi) -> Unit,
    onSaveImage: () -> Unit,
    onCopy: () -> Unit,
    onViewDetails: () -> Unit,
    onRetry: () -> Unit,
    onReply: () -> Unit,
    onReact: (String) -> Unit,
    onDelete: () -> Unit,
    onResendVoice: () -> Unit,
    voiceRow: (@Composable () -> Unit)?,
) {
    var menuExpanded by remember { mutableStateOf(false) }
    var showAllEmojis by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    // Own messages align to the end, others to the start, and each has its own container colour.
    Box(Modifier.fillMaxWidth().padding(horizontal = 8.dp), contentAlignment = if (message.isFromMe) Alignment.CenterEnd else Alignment.CenterStart) {
        Card(
            modifier = Modifier.widthIn(max = 320.dp).combinedClickable(onClick = {}, onLongClick = { menuExpanded = true }),
            colors =
                CardDefaults.cardColors(
                    containerColor = if (message.isFromMe) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                ),
        ) {
            Column(Modifier.padding(10.dp)) {
                replyPreview?.let { Text(it.content, maxLines = 1, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                image?.let { Image(it, contentDescription = null, modifier = Modifier.widthIn(max = 300.dp)) }
                voiceRow?.invoke()
                message.fileAttachments.forEach { Text("📎 ${it.filename}", style = MaterialTheme.typography.bodySmall, modifier = Modifier.clickable { onFileClick(it) }) }
                // Empty content draws no markdown block, so attachment-only messages have no blank
                // text line.
                if (message.content.isNotEmpty()) {
                    MessageMarkdown(message.content)
                }
                ReactionRow(message.reactions, onReactionClick = onReact)
                // Own messages append their status, for example "5 minutes ago · delivered".
                // Received messages show only the relative time.
                Text(
                    DateUtils.getRelativeTimeSpanString(message.timestamp).toString() + if (message.isFromMe) " · ${message.status}" else "",
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
            ReactionPicker(
                emojis = QUICK_REACTIONS,
                onEmojiSelected = {
                    menuExpanded = false
                    onReact(it)
                },
                onMoreEmojis = {
                    menuExpanded = false
                    showAllEmojis = true
                },
            )
            DropdownMenuItem(text = `ComposableSingletons$MessagingScreenKt`.`lambda$1390464707`, leadingIcon = `ComposableSingletons$MessagingScreenKt`.`lambda$-1019702394`, onClick = {
                menuExpanded = false
                onReply()
            })
            DropdownMenuItem(text = `ComposableSingletons$MessagingScreenKt`.`lambda$131311217`, leadingIcon = `ComposableSingletons$MessagingScreenKt`.`lambda$1915893684`, onClick = {
                menuExpanded = false
                onCopy()
            })
            DropdownMenuItem(text = `ComposableSingletons$MessagingScreenKt`.`lambda$-368895164`, leadingIcon = `ComposableSingletons$MessagingScreenKt`.`lambda$1515905031`, onClick = {
                menuExpanded = false
                onViewDetails()
            })
            // Save image appears only when a decoded bitmap exists, not merely when the message
            // has an image attachment.
            if (image != null) {
                DropdownMenuItem(text = { Text(stringResource(R.string.image_opts_save_to_device)) }, onClick = {
                    menuExpanded = false
                    onSaveImage()
                })
            }
            // Retry is offered only on own messages whose status is exactly "failed".
            if (message.isFromMe && message.status == "failed") {
                DropdownMenuItem(text = `ComposableSingletons$MessagingScreenKt`.`lambda$-639545716`, leadingIcon = `ComposableSingletons$MessagingScreenKt`.`lambda$-405182449`, onClick = {
                    menuExpanded = false
                    onRetry()
                })
            }
            // Resend voice is offered only on own messages that have a voice row, meaning an audio
            // attachment.
            if (message.isFromMe && voiceRow != null) {
                DropdownMenuItem(text = `ComposableSingletons$MessagingScreenKt`.`lambda$1312003137`, onClick = {
                    menuExpanded = false
                    onResendVoice()
                })
            }
            DropdownMenuItem(text = `ComposableSingletons$MessagingScreenKt`.`lambda$-1321963895`, onClick = {
                menuExpanded = false
                onDelete()
            })
        }
    }
    // The full emoji grid opens from the menu's "more" action. Picking an emoji closes the dialog,
    // then reacts.
    if (showAllEmojis) {
        val pick = { emoji: String ->
            showAllEmojis = false
            onReact(emoji)
        }
        AlertDialog(
            onDismissRequest = { showAllEmojis = false },
            text = {
                LazyVerticalGrid(GridCells.Adaptive(48.dp), Modifier.heightIn(max = 320.dp)) {
                    items(ALL_REACTIONS) { emoji -> Box(Modifier.clickable(onClick = EmojiSelectAction(haptic, pick, emoji)).padding(4.dp)) { EmojiLabel(emoji)() } }
                }
            },
            confirmButton = { TextButton(onClick = { showAllEmojis = false }, content = `ComposableSingletons$MessagingScreenKt`.`lambda$1857911150`) },
        )
    }
}

/** A message's text as markdown, in the theme's colours and body text; images in it stay blocked. */
@Composable
private fun MessageMarkdown(content: String) {
    val colors = MaterialTheme.colorScheme
    val type = MaterialTheme.typography
    // Body text takes the surrounding content colour, so markdown matches the bubble's
    // on-container colour. Code reuses it in monospace.
    val body = type.bodyLarge.copy(color = LocalContentColor.current)
    val code = body.copy(fontFamily = FontFamily.Monospace)
    // The colour and typography slots are passed by position, so their order must match the
    // constructors' parameter order.
    Markdown(
        content,
        DefaultMarkdownColors(LocalContentColor.current, colors.surface, colors.surface, colors.outlineVariant, colors.surface),
        DefaultMarkdownTypography(
            type.headlineSmall, type.titleLarge, type.titleMedium, type.titleSmall, type.bodyLarge, type.bodyMedium, body, code, code,
            body.copy(fontStyle = FontStyle.Italic), body, body, body, body, TextLinkStyles(SpanStyle(colors.primary, textDecoration = TextDecoration.Underline)), body,
        ),
        imageTransformer = BlockedImageTransformer,
        immediate = true,
    )
}

/** The reactions the message menu offers at once, and the whole set behind "more". */
private val QUICK_REACTIONS = listOf("👍", "❤️", "😂", "😮", "😢", "🙏")
/**
 * The quick reactions come first, so the full grid of 24 starts with the same 6 shown in the menu.
 */
private val ALL_REACTIONS = QUICK_REACTIONS + listOf("👎", "🎉", "🔥", "👀", "🤔", "😀", "😍", "😎", "😡", "👏", "💯", "✅", "❌", "🙌", "🤝", "💪", "🚀", "⭐")

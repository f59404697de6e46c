@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package network.columba.app.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.format.DateUtils
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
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
import network.columba.app.viewmodel.selectThread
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
    onVoiceCall: (Int) -> Unit = {},
    viewModel: MessagingViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val pagingItems = viewModel.messages.collectAsLazyPagingItems()
    val decodedImages by viewModel.decodedImages.collectAsState()
    val listState = rememberLazyListState()
    val newestMessageId = remember { derivedStateOf { if (pagingItems.itemCount > 0) pagingItems.peek(0)?.id else null } }
    val messageTextState = remember(destinationHash) { mutableStateOf("") }
    var messageText by messageTextState

    LaunchedEffect(destinationHash) {
        loadMessagesEffect(viewModel, destinationHash, peerName)
        consumeSharedText(sharedTextViewModel, destinationHash, messageTextState)
    }
    LaunchedEffect(destinationHash, threadId) { if (threadId != null) viewModel.selectThread(threadId) }
    val selectedThread = viewModel.selectedThread.collectAsState()
    val showVoiceControls = remember { mutableStateOf(false) }
    LaunchedEffect(destinationHash) { collectComposerSendResults(viewModel, destinationHash, messageTextState, selectedThread, showVoiceControls) }
    val filePicker =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri?.let { scope.launch(Dispatchers.IO) { readPickedFile(context, it, viewModel) } }
        }
    LaunchedEffect(destinationHash, newestMessageId.value) {
        markAsReadEffect(viewModel, destinationHash, newestMessageId)
        if (newestMessageId.value != null) listState.scrollToItem(0)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                navigationIcon = { IconButton(onClick = onBackClick, content = `ComposableSingletons$MessagingScreenKt`.`lambda$-1000505125`) },
                title = { TextButton(onClick = { onPeerClick(destinationHash) }) { Text(peerName, maxLines = 1) } },
                actions = {
                    IconButton(
                        onClick = { scope.launch { stopVoiceCallAndNotify(viewModel, CodecProfile.DEFAULT, onVoiceCall) } },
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
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                items(pagingItems.itemCount, key = { index -> pagingItems.peek(index)?.id ?: "placeholder-$index" }) { index ->
                    pagingItems[index]?.let { message ->
                        LaunchedEffect(message.id) {
                            loadImageEffect(message.hasImageAttachment && message.id !in decodedImages, message, viewModel)
                        }
                        MessageBubble(
                            message = message,
                            image = (decodedImages[message.id] as? DecodedImageResult)?.bitmap,
                            onCopy = { copyToClipboard(context, message.content) },
                            onViewDetails = { onViewMessageDetails(message.id) },
                            onRetry = { scope.launch { viewModel.retryFailedMessage(message.id) } },
                        )
                    }
                }
            }
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = messageText,
                    onValueChange = {
                        messageText = it
                        viewModel.onDraftTextChanged(it)
                    },
                    modifier = Modifier.weight(1f).heightIn(max = 160.dp),
                    placeholder = { Text(stringResource(R.string.messaging_type_a_message)) },
                )
                IconButton(onClick = { filePicker.launch(arrayOf("*/*")) }) {
                    Icon(Icons.Default.AttachFile, contentDescription = stringResource(R.string.attachment_file))
                }
                TextButton(
                    // The composer is cleared when the view model reports the send (collectComposerSendResults).
                    onClick = { viewModel.sendMessage(destinationHash, messageText) },
                    enabled = messageText.isNotBlank(),
                ) { Text(stringResource(R.string.messaging_send)) }
            }
        }
    }
}

private fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("message", text))
}

/** A message bubble: own messages on the right; long press opens the message menu. */
@Composable
private fun MessageBubble(
    message: MessageUi,
    image: androidx.compose.ui.graphics.ImageBitmap?,
    onCopy: () -> Unit,
    onViewDetails: () -> Unit,
    onRetry: () -> Unit,
) {
    var menuExpanded by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxWidth().padding(horizontal = 8.dp), contentAlignment = if (message.isFromMe) Alignment.CenterEnd else Alignment.CenterStart) {
        Card(
            modifier = Modifier.widthIn(max = 320.dp).combinedClickable(onClick = {}, onLongClick = { menuExpanded = true }),
            colors =
                CardDefaults.cardColors(
                    containerColor = if (message.isFromMe) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                ),
        ) {
            Column(Modifier.padding(10.dp)) {
                image?.let { Image(it, contentDescription = null, modifier = Modifier.widthIn(max = 300.dp)) }
                message.fileAttachments.forEach { Text("📎 ${it.filename}", style = MaterialTheme.typography.bodySmall) }
                if (message.content.isNotEmpty()) Text(message.content)
                Text(
                    DateUtils.getRelativeTimeSpanString(message.timestamp).toString() + if (message.isFromMe) " · ${message.status}" else "",
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
            DropdownMenuItem(text = `ComposableSingletons$MessagingScreenKt`.`lambda$131311217`, leadingIcon = `ComposableSingletons$MessagingScreenKt`.`lambda$1915893684`, onClick = {
                menuExpanded = false
                onCopy()
            })
            DropdownMenuItem(text = `ComposableSingletons$MessagingScreenKt`.`lambda$-368895164`, leadingIcon = `ComposableSingletons$MessagingScreenKt`.`lambda$1515905031`, onClick = {
                menuExpanded = false
                onViewDetails()
            })
            if (message.isFromMe && message.status == "failed") {
                DropdownMenuItem(text = `ComposableSingletons$MessagingScreenKt`.`lambda$-639545716`, leadingIcon = `ComposableSingletons$MessagingScreenKt`.`lambda$-405182449`, onClick = {
                    menuExpanded = false
                    onRetry()
                })
            }
        }
    }
}

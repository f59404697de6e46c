/*
 * Loads one message by id through MessageDetailViewModel and shows a spinner until the message
 * arrives. It then shows the content and label-over-value lines built by DetailLine. The method
 * and error lines appear only when those fields are set.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import java.text.DateFormat
import java.util.Date
import network.columba.app.R
import network.columba.app.ui.components.SignatureStatusChip
import network.columba.app.viewmodel.MessageDetailViewModel

/** Delivery details of one message: when it was sent, its status, how it went, and any error. */
@Composable
fun MessageDetailScreen(
    messageId: String,
    onBackClick: () -> Unit,
    viewModel: MessageDetailViewModel = hiltViewModel(),
) {
    // This is null until loadMessageDetail has produced a message, and the spinner branch below
    // depends on that.
    val message by viewModel.message.collectAsState()
    // Keyed on messageId, so the load reruns only when the screen is reused for a different
    // message.
    LaunchedEffect(messageId) { loadMessageDetail(viewModel, messageId) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$MessageDetailScreenKt`.`lambda$_1627894318`,
                navigationIcon = { IconButton(onClick = onBackClick, content = `ComposableSingletons$MessageDetailScreenKt`.`lambda$735641906`) },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The value is copied into a local so the null check smart-casts. The delegated
            // property can't be smart-cast.
            val current = message
            if (current == null) {
                CircularProgressIndicator()
            } else {
                Text(current.content, style = MaterialTheme.typography.bodyLarge)
                // The timestamp is treated as epoch milliseconds by Date and formatted in the
                // device's default locale with date and time.
                DetailLine(stringResource(R.string.message_detail_time), DateFormat.getDateTimeInstance().format(Date(current.timestamp)))
                DetailLine(stringResource(R.string.message_detail_status), current.status)
                SignatureStatusChip(current.signatureStatus)
                // The delivery method and error rows are omitted entirely when null, instead of
                // showing an empty value.
                current.deliveryMethod?.let { DetailLine(stringResource(R.string.message_detail_method), it) }
                current.errorMessage?.let { DetailLine(stringResource(R.string.message_detail_error), it) }
                DetailLine(stringResource(R.string.message_detail_id), current.id)
            }
        }
    }
}

/**
 * Stacks a small label above its value, and is used for each detail field above.
 */
@Composable
private fun DetailLine(
    label: String,
    value: String,
) {
    Column {
        Text(label, style = MaterialTheme.typography.labelMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

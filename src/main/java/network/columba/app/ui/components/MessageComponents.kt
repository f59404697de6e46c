package network.columba.app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import network.columba.app.ui.model.ReactionUi

/** Above the composer while replying: the quoted message, and cancelling the reply. */
@Composable
fun ReplyPreviewBar(
    senderName: String,
    content: String,
    onCancelReply: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.surfaceVariant) {
        Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            `ComposableSingletons$ReplyComponentsKt`.`lambda$_114118478`()
            Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                Text(senderName, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
                Text(content, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            }
            IconButton(onClick = onCancelReply, content = `ComposableSingletons$ReplyComponentsKt`.`lambda$_1780284185`)
        }
    }
}

/** The quoted message shown inside a reply bubble; a click jumps to it. */
@Composable
fun ReplyQuote(
    senderName: String,
    content: String,
    onClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(bottom = 4.dp)) {
        Text(senderName, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
        Text(content, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
    }
}

/** Where the message under the reaction overlay comes to rest. */
data class OverlayLayout(
    val messageFinalY: Float,
)

/** The reactions under a message: each emoji with how many sent it; a click toggles one's own. */
@Composable
fun ReactionRow(
    reactions: List<ReactionUi>,
    onReactionClick: (String) -> Unit,
) {
    if (reactions.isEmpty()) return
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        reactions.forEach { reaction ->
            Surface(shape = MaterialTheme.shapes.small, color = MaterialTheme.colorScheme.secondaryContainer, modifier = Modifier.clickable { onReactionClick(reaction.emoji) }) {
                Text("${reaction.emoji} ${reaction.count}", Modifier.padding(horizontal = 6.dp, vertical = 2.dp))
            }
        }
    }
}

/** The quick reactions offered for a message, then "more" for the full set. */
@Composable
fun ReactionPicker(
    emojis: List<String>,
    onEmojiSelected: (String) -> Unit,
    onMoreEmojis: () -> Unit,
) {
    Surface(shape = MaterialTheme.shapes.large, tonalElevation = 4.dp) {
        Row(Modifier.padding(6.dp), verticalAlignment = Alignment.CenterVertically) {
            emojis.forEach { emoji -> TextButton(onClick = { onEmojiSelected(emoji) }) { Text(emoji, style = MaterialTheme.typography.titleLarge) } }
            IconButton(onClick = onMoreEmojis, content = ComposableSingletonsReactionComponents.moreEmojisContent)
        }
    }
}

/** Lets the user select part of a message's text to copy. */
@Composable
fun SelectTextDialog(
    text: String,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = ComposableSingletonsReactionComponents.selectTextTitle,
        text = { SelectionContainer { Text(text) } },
        confirmButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsReactionComponents.selectTextDoneButtonContent) },
    )
}

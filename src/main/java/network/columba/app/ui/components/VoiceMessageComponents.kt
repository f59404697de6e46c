package network.columba.app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import network.columba.app.audio.VoiceMessagePlayerState
import network.columba.app.audio.VoiceMessageRecordingState
import tech.solvivio.lxst.recording.RecorderState

private fun formatDuration(millis: Long): String = "%d:%02d".format(millis / 60_000, millis / 1000 % 60)

/**
 * The voice message panel under the composer: start recording, stop it, then keep the recording
 * (it is sent with the next message) or remove it; cancel closes the panel.
 */
@Composable
fun VoiceRecordingPanel(
    state: VoiceMessageRecordingState,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onRemove: () -> Unit,
    onCancel: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        val recording = state.recorderState as? RecorderState.Recording
        val selected = state.selectedRecording
        when {
            recording != null -> {
                IconButton(onClick = onStop, content = ComposableSingletonsVoiceMessageComponents.stopAttachment)
                Text(formatDuration(System.currentTimeMillis() - recording.startedAtMillis), Modifier.weight(1f))
                IconButton(onClick = onCancel, content = ComposableSingletonsVoiceMessageComponents.closeCancelA)
            }
            selected != null -> {
                Text(formatDuration(selected.durationMillis), Modifier.weight(1f))
                IconButton(onClick = onRemove, content = ComposableSingletonsVoiceMessageComponents.deleteRemove)
            }
            else -> {
                IconButton(onClick = onStart, content = ComposableSingletonsVoiceMessageComponents.micStart)
                Text("", Modifier.weight(1f))
                IconButton(onClick = onCancel, content = ComposableSingletonsVoiceMessageComponents.closeCancelB)
            }
        }
    }
}

/** A voice message in a bubble: play/pause and how far it has played. */
@Composable
fun VoiceMessagePlayerRow(
    state: VoiceMessagePlayerState,
    durationMs: Long?,
    onTogglePlay: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onTogglePlay) { Text(if (state.isPlaying) "❚❚" else "▶") }
        val total = state.durationMs.takeIf { it > 0 }?.toLong() ?: durationMs ?: 0L
        LinearProgressIndicator(progress = { if (total > 0) state.positionMs / total.toFloat() else 0f }, modifier = Modifier.weight(1f))
        Text(formatDuration(total), Modifier.padding(start = 8.dp), style = MaterialTheme.typography.labelSmall)
    }
}

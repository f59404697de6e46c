/*
 * Draws one emoji as composable content; because the class implements the composable function
 * type, an instance can fill any `@Composable () -> Unit` slot and draws its stored emoji.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Composable content for one emoji cell. Centers [emoji] inside a full-width box at 24sp.
 */
internal class EmojiLabel(
    private val emoji: String,
) : @Composable () -> Unit {
    /**
     * The override must be marked composable so that it can call Box and Text.
     */
    @Composable
    override fun invoke() {
        // The full-width box lets contentAlignment center the text horizontally across the whole
        // cell.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = emoji,
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

package network.columba.app.ui.components

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Select handler for an emoji cell of the full emoji picker. Performs long-press haptic feedback,
 * then reports [emoji] to [onEmojiSelected].
 */
internal class EmojiSelectAction(
    private val hapticFeedback: HapticFeedback,
    private val onEmojiSelected: (String) -> Unit,
    private val emoji: String,
) : () -> Unit {
    override fun invoke() {
        // Runs before reporting the emoji, so feedback still happens if onEmojiSelected throws;
        // every invocation repeats both steps.
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        onEmojiSelected(emoji)
    }
}

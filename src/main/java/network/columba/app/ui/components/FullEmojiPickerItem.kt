/*
 * Renders one emoji cell for a lazy grid when invoked with a grid item scope and an index, and the
 * index selects the emoji from the held list. The emoji is drawn centered in a 40dp rounded
 * surface. A tap plays a key-style haptic and then hands the emoji to the selection callback. The
 * scope argument is unused.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Full emoji picker cell for one emoji. */
private class FullEmojiPickerItem(
    private val items: List<String>,
    private val hapticFeedback: HapticFeedback,
    private val onEmojiSelected: (String) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // The index must lie within items, or the list lookup throws, and the click lambda
        // captures this emoji value.
        val emoji = items[index]
        // The semantics role marks the cell as a button for accessibility services.
        Surface(
            modifier =
                Modifier
                    .size(40.dp)
                    .semantics { role = Role.Button }
                    .clickable {
                        // Haptic feedback runs before the callback, so it plays even if the
                        // callback fails.
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.VirtualKey)
                        onEmojiSelected(emoji)
                    },
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = emoji,
                    fontSize = 24.sp,
                )
            }
        }
    }
}

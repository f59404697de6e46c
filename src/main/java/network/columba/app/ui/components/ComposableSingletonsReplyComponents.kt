/*
 * Holds two fixed composable lambdas that supply icon content for the reply UI: a centered reply
 * arrow and a smaller close icon. Both take their content description from string resources and
 * their tint from the current MaterialTheme color scheme. Both values are read each time the
 * lambda composes, so the icons follow locale and theme changes.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

internal object `ComposableSingletons$ReplyComponentsKt` {
    val `lambda$_114118478`: @Composable (() -> Unit) =
        {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Companion.Center,
            ) {
                // The Box has a bare Modifier, so it takes its size from this 24 dp icon. Center
                // alignment only moves the icon when incoming constraints force a larger minimum
                // size.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.Reply,
                    contentDescription = stringResource(R.string.reply_comp_reply),
                    modifier = Modifier.Companion.size(24.dp),
                    tint = MaterialTheme.colorScheme.onPrimaryContainer,
                )
            }
        }

    val `lambda$_1780284185`: @Composable (() -> Unit) =
        {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.reply_comp_cancel_reply),
                modifier = Modifier.Companion.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
}

/*
 * Three composable lambdas live as fields of a singleton object, so each is built once when the
 * object initializes and every reader of a field gets that same instance. One draws a centered add
 * icon for more emojis, and the other two give a text selection dialog its title and done label.
 * The done label is typed with a RowScope receiver to match a button's content slot.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

/**
 * Composable lambdas of the reaction components.
 */
internal object ComposableSingletonsReactionComponents {
    // Centered "add" icon that opens the full emoji selection
    val moreEmojisContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The icon stays 24 dp while the Box fills the width, so Center places it mid-row; the
            // content description gives accessibility services a label for this text-less control.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = stringResource(R.string.reaction_more_emojis),
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }

    // Title of the text selection dialog
    val selectTextTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.reaction_select_text))
    }

    // Label of the text selection dialog's done button
    val selectTextDoneButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.reaction_select_text_done))
    }
}

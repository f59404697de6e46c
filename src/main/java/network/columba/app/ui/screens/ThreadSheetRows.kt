/*
 * Defines reusable composable lambdas: an overflow icon, two action labels, and a dialog title and
 * message. Each one resolves its text through stringResource during composition, so the text
 * follows the current configuration.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * The content description gives screen readers a label for an icon that has no visible text.
 */
internal val threadMoreActionsIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.MoreVert,
        contentDescription = stringResource(R.string.thread_more_actions),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/**
 * The RowScope receiver matches the content slot that Material 3 buttons take, and the error color
 * marks deletion as the destructive choice.
 */
internal val threadActionDeleteText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.thread_action_delete),
        color = MaterialTheme.colorScheme.error,
    )
}

internal val threadActionCancelText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.thread_action_cancel))
}

internal val threadDeleteTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.thread_delete_title))
}

internal val threadDeleteMessage: @Composable () -> Unit = {
    Text(text = stringResource(R.string.thread_delete_message))
}

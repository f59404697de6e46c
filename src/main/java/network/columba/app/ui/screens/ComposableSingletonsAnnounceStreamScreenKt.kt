/*
 * Holds fixed composable lambdas, each stored once in a val so every caller reuses the same
 * instance. Text comes from string resources and colors from the current MaterialTheme, both read
 * when the lambda composes, so they follow locale and theme changes. The lambdas come in three
 * slot shapes: plain content, LazyItemScope list items and RowScope button content.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

/**
 * Shared composable lambdas used by the announce stream screen: menu icons and labels,
 * list placeholders and the delete / clear-all dialog contents.
 */
internal object `ComposableSingletons$AnnounceStreamScreenKt` {
    /**
     * This icon is the only one here with a localized content description, so screen readers can
     * announce the menu button even though it has no visible text.
     */
    internal val `lambda$_347560592`: @Composable () -> Unit = {
        val contentDescription = stringResource(R.string.announce_more_options)
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = contentDescription,
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }

    /**
     * A null content description makes screen readers skip this icon, so any meaning must come
     * from nearby text.
     */
    internal val `lambda$916006044`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.DeleteSweep,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }

    /**
     * The error color marks the clear-all action as destructive, matching the error tint on the
     * sweep icon.
     */
    internal val `lambda$_1478688359`: @Composable () -> Unit = {
        val label = stringResource(R.string.announce_clear_all_menu)
        Text(
            text = label,
            color = MaterialTheme.colorScheme.error
        )
    }

    /**
     * Adds a blank 100 dp list item. Its content is the same as the other 100 dp spacer lambda
     * below.
     */
    internal val `lambda$1981736997`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }

    internal val `lambda$_775144853`: @Composable () -> Unit = {
        val label = stringResource(R.string.announce_start_chat)
        Text(text = label)
    }

    internal val `lambda$762539535`: @Composable () -> Unit = {
        val label = stringResource(R.string.announce_view_details)
        Text(text = label)
    }

    internal val `lambda$322239240`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Chat,
            contentDescription = null
        )
    }

    internal val `lambda$_18801748`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = null
        )
    }

    /**
     * The error tint pairs with the error-colored delete label below.
     */
    internal val `lambda$2100249227`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }

    internal val `lambda$_1413376786`: @Composable () -> Unit = {
        val label = stringResource(R.string.delete)
        Text(
            text = label,
            color = MaterialTheme.colorScheme.error
        )
    }

    /**
     * fillParentMaxSize makes this single item as large as the list viewport, so the loading state
     * fills the visible area instead of shrinking to its content.
     */
    internal val `lambda$_654800569`: @Composable LazyItemScope.() -> Unit = {
        LoadingNetworkState(Modifier.fillParentMaxSize())
    }

    /**
     * Uses the same full-viewport sizing as the loading item, so the empty state also fills the
     * list area.
     */
    internal val `lambda$1367500623`: @Composable LazyItemScope.() -> Unit = {
        EmptyAnnounceState(Modifier.fillParentMaxSize())
    }

    internal val `lambda$1309409103`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }

    /**
     * Draws the same content as the earlier delete icon but is a separate instance.
     */
    internal val `lambda$_457093712`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }

    internal val `lambda$_1351028623`: @Composable () -> Unit = {
        val label = stringResource(R.string.announce_delete_title)
        Text(text = label)
    }

    /**
     * The RowScope receiver fits the content slot of Material3 buttons, which lay out their
     * children in a row.
     */
    internal val `lambda$_1822314326`: @Composable RowScope.() -> Unit = {
        val label = stringResource(R.string.delete)
        Text(text = label)
    }

    internal val `lambda$684783148`: @Composable RowScope.() -> Unit = {
        val label = stringResource(R.string.cancel)
        Text(text = label)
    }

    internal val `lambda$1915351595`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.DeleteSweep,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }

    internal val `lambda$467344748`: @Composable () -> Unit = {
        val label = stringResource(R.string.announce_clear_all_title)
        Text(text = label)
    }

    internal val `lambda$_980662099`: @Composable () -> Unit = {
        val label = stringResource(R.string.announce_clear_all_body)
        Text(text = label)
    }

    /**
     * Confirms the clear-all action. The cancel lambda below reuses the shared cancel string.
     */
    internal val `lambda$1092018725`: @Composable RowScope.() -> Unit = {
        val label = stringResource(R.string.announce_clear_all_confirm)
        Text(text = label)
    }

    internal val `lambda$_1803994969`: @Composable RowScope.() -> Unit = {
        val label = stringResource(R.string.cancel)
        Text(text = label)
    }
}

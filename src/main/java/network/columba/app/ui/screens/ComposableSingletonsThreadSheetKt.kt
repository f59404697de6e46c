/*
 * Holds the thread sheet's fixed icon and text content as composable lambdas, each stored once in
 * a val of this object so every read returns the same lambda instance. Each lambda takes no
 * parameters and resolves its label through stringResource at composition time, so the text
 * follows the current locale and configuration. One lambda is a LazyItemScope extension meant for
 * use as a lazy list item, and the rest are plain composable slots.
 */
@file:Suppress("ktlint:standard:function-naming")

package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

internal object `ComposableSingletons$ThreadSheetKt` {
    /**
     * Only callable inside a lazy list item scope, where it emits the header for the active
     * section.
     */
    internal val `lambda$_411503764`: @Composable LazyItemScope.() -> Unit = {
        ThreadSheetSectionHeader(stringResource(R.string.thread_sheet_section_active))
    }

    internal val `lambda$_1549983734`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.thread_sheet_close),
        )
    }

    internal val `lambda$1808916097`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = stringResource(R.string.thread_sheet_new_thread),
        )
    }

    internal val `lambda$_2142128405`: @Composable () -> Unit = {
        Text(stringResource(R.string.thread_search_hint))
    }

    /**
     * A null contentDescription leaves this search icon unlabelled for accessibility services.
     */
    internal val `lambda$_1711211604`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
        )
    }

    internal val `lambda$_294099354`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.thread_search_clear),
        )
    }

    internal val `lambda$433084614`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.thread_selection_exit),
        )
    }

    /**
     * The image comes from the package-level threadArchiveIcon rather than from the Icons.Default
     * set.
     */
    internal val `lambda$_1084318481`: @Composable () -> Unit = {
        Icon(
            imageVector = threadArchiveIcon,
            contentDescription = stringResource(R.string.thread_action_archive),
        )
    }

    internal val `lambda$_664918011`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = stringResource(R.string.thread_more_actions),
        )
    }

    /**
     * Like the mark-read icon below, this icon carries no description, so screen readers do not
     * announce it.
     */
    internal val `lambda$1402880817`: @Composable () -> Unit = {
        Icon(
            imageVector = threadRenameIcon,
            contentDescription = null,
        )
    }

    internal val `lambda$1879722572`: @Composable () -> Unit = {
        Icon(
            imageVector = threadMarkReadIcon,
            contentDescription = null,
        )
    }
}

/*
 * Holds fixed composable lambdas that draw the icons and text labels of a chats screen: top-bar
 * action icons, a call-history clear dialog, per-conversation menu entries, and delete and block
 * confirmation dialogs. Each value is a property of a Kotlin object, so it is built once and the
 * same instance is handed out on every recomposition. None captures any state. Each reads only
 * string resources and the current MaterialTheme, so text follows the locale and colors follow the
 * theme active where it is composed. Lambdas typed on RowScope or LazyItemScope can only be
 * invoked inside those scopes.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MarkEmailUnread
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import network.columba.app.R

/**
 * Shared, state-free composable lambdas used by ChatsScreen.
 */
object `ComposableSingletons$ChatsScreenKt` {
    /**
     * This is an icon-only slot with no visible label, so the description from
     * R.string.chats_qr_code is the only text accessibility services can announce for it.
     */
    internal val `lambda$-2065418769`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.QrCode2,
            contentDescription = stringResource(R.string.chats_qr_code),
        )
    }

    internal val `lambda$459074488`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = stringResource(R.string.new_call_title),
        )
    }

    internal val `lambda$191056751`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = stringResource(R.string.call_history_more_actions),
        )
    }

    internal val `lambda$658507631`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.call_history_clear))
    }

    /**
     * Draws the same icon and description as lambda$459074488 but is a separate instance, so
     * editing one leaves the other unchanged.
     */
    internal val `lambda$2051080573`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = stringResource(R.string.new_call_title),
        )
    }

    /**
     * Emits 100 dp of empty vertical space as a lazy-list item; the LazyItemScope receiver means
     * it can only run inside a lazy list's item content.
     */
    internal val `lambda$-115578426`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(100.dp))
    }

    /**
     * The RowScope receiver lets this label fill a Row-based content slot, such as the content of
     * a button.
     */
    internal val `lambda$-1862388813`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.delete))
    }

    internal val `lambda$2025554997`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel))
    }

    internal val `lambda$-1250207238`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.call_history_clear_title))
    }

    internal val `lambda$693764667`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.call_history_clear_message))
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it
     * and rely on the separate label text instead.
     */
    internal val `lambda$-1153460242`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MarkEmailUnread,
            contentDescription = null,
        )
    }

    internal val `lambda$1166358417`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.chats_mark_unread))
    }

    internal val `lambda$-201628403`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = null,
        )
    }

    internal val `lambda$2118190256`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.chats_view_peer_details))
    }

    /**
     * The icon is tinted with the theme's error color to set a destructive entry apart, and the
     * color comes from whatever colorScheme is active at composition time.
     */
    internal val `lambda$750203436`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error,
        )
    }

    /**
     * Uses the same error color as the Delete icon, so the icon and label of this entry match.
     */
    internal val `lambda$-1224945201`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.chats_delete_conversation),
            color = MaterialTheme.colorScheme.error,
        )
    }

    internal val `lambda$1702035275`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Block,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error,
        )
    }

    internal val `lambda$-273113362`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.messaging_block_user),
            color = MaterialTheme.colorScheme.error,
        )
    }

    /**
     * Shows the same text as lambda$-1862388813 but is a separate instance with its own identity.
     */
    internal val `lambda$-533212498`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.delete))
    }

    internal val `lambda$2144314348`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel))
    }

    /**
     * Draws the same tinted Delete icon as lambda$750203436 but is a separate instance, so
     * restyling one leaves the other unchanged.
     */
    internal val `lambda$740272616`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error,
        )
    }

    internal val `lambda$2079036039`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.chats_delete_conversation_confirm))
    }

    /**
     * The RowScope receiver fits this confirm label into a Row-based button slot, next to the
     * cancel label below it.
     */
    internal val `lambda$727551784`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.chats_block_confirm))
    }

    internal val `lambda$1091018282`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel))
    }

    /**
     * Draws the same error-tinted Block icon as lambda$1702035275 but is a separate instance.
     */
    internal val `lambda$1877010606`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Block,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error,
        )
    }
}

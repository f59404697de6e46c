/*
 * Holds fixed pieces of composable content for a messaging screen: icons, menu labels, dialog
 * titles, bodies and button labels. Each piece is a read-only lambda created once with the object,
 * so every use shares one instance. None of them takes parameters or captures outside state. Each
 * reads only string resources and the current MaterialTheme colour scheme, so its output changes
 * only with locale or theme. Values with a RowScope receiver fit slots laid out in a row, as
 * Material3 button content is; the others fit plain icon, text, title or body slots.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FormatSize
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LocationOff
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * Compose-lambda singletons for [MessagingScreen].
 */
object `ComposableSingletons$MessagingScreenKt` {
    /**
     * The AutoMirrored icon flips horizontally in right-to-left layouts. It carries a content
     * description because, as an icon-only control, nothing else labels it for screen readers.
     */
    internal val `lambda$-1000505125`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back),
            )
        }

    /**
     * Tinted with onSurfaceVariant rather than the Icon default, so it follows the theme's muted
     * foreground colour. Like the back arrow, it stands without a text label and so has a
     * description.
     */
    internal val `lambda$1733426568`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.Call,
                contentDescription = stringResource(R.string.messaging_voice_call),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }

    /**
     * Label text that pairs with the FormatSize icon below; the label, not the icon, carries the
     * meaning.
     */
    internal val `lambda$2094729250`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.messaging_text_size))
        }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it
     * and read the neighbouring label instead.
     */
    internal val `lambda$466158949`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.FormatSize,
                contentDescription = null,
            )
        }

    internal val `lambda$417177158`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.thread_action_rename))
        }

    internal val `lambda$-362305399`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = null,
            )
        }

    /**
     * The error colour sets this destructive action apart from the neutral menu entries around it.
     */
    internal val `lambda$-819354397`: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.messaging_block_user),
                color = MaterialTheme.colorScheme.error,
            )
        }

    /**
     * Uses the same error tint as the block label, so the icon and text of one entry match.
     */
    internal val `lambda$1847042598`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.Block,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.error,
            )
        }

    /**
     * RowScope receiver, so this is button content; error colouring marks delete as the
     * destructive choice.
     */
    internal val `lambda$1755823920`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.delete),
                color = MaterialTheme.colorScheme.error,
            )
        }

    /**
     * A neutral cancel label in a row slot, with no colour override.
     */
    internal val `lambda$1857911150`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.cancel))
        }

    /**
     * Title and body for a delete-message confirmation; both are plain text with no styling.
     */
    internal val `lambda$-1321963895`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.messaging_delete_message))
        }

    internal val `lambda$-1270920280`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.messaging_delete_message_body))
        }

    /**
     * The same resend string appears twice, once here as a plain title and once at the RowScope
     * confirm button below. The two values differ only in receiver type.
     */
    internal val `lambda$1312003137`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.message_voice_resend))
        }

    /**
     * Confirmation body text explaining the voice resend before the user commits.
     */
    internal val `lambda$-1174690400`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.message_voice_resend_confirm_body))
        }

    internal val `lambda$-166373592`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.message_voice_resend))
        }

    internal val `lambda$-844793370`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.cancel))
        }

    /**
     * Error-tinted, matching the stop-sharing dialog's title and buttons that follow.
     */
    internal val `lambda$719071879`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.LocationOff,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.error,
            )
        }

    internal val `lambda$1985142664`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.messaging_stop_sharing_title))
        }

    /**
     * Confirm-button label for stopping location sharing; unlike delete, it uses the default text
     * colour.
     */
    internal val `lambda$-1091926156`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.messaging_stop_sharing))
        }

    internal val `lambda$-51156477`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.cancel))
        }

    /**
     * The decorative broken-image icon heads the image-not-available dialog built from the title,
     * body and OK values after it.
     */
    internal val `lambda$1879679759`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.BrokenImage,
                contentDescription = null,
            )
        }

    internal val `lambda$-275000752`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.messaging_image_not_available_title))
        }

    internal val `lambda$1865286033`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.messaging_image_not_available_body))
        }

    /**
     * A single acknowledgement button with a RowScope receiver; this dialog offers no cancel
     * option.
     */
    internal val `lambda$25066249`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.messaging_ok))
        }

    /**
     * A Refresh icon with the retry label below. Its description is null because the label names
     * the action.
     */
    internal val `lambda$-405182449`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = null,
            )
        }

    internal val `lambda$-639545716`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.messaging_retry))
        }

    /**
     * AutoMirrored, so the reply arrow points the other way in right-to-left locales.
     */
    internal val `lambda$-1019702394`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Reply,
                contentDescription = null,
            )
        }

    internal val `lambda$1390464707`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.messaging_reply))
        }

    internal val `lambda$131311217`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.messaging_copy))
        }

    /**
     * Copy and details icons are decorative too; their labels sit beside them.
     */
    internal val `lambda$1915893684`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.ContentCopy,
                contentDescription = null,
            )
        }

    internal val `lambda$1515905031`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
            )
        }

    internal val `lambda$-368895164`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.messaging_view_details))
        }

    /**
     * A close icon with a description naming what it removes, since it is an icon-only control.
     */
    internal val `lambda$535012439`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.messaging_remove_image),
            )
        }

    /**
     * Renders exactly the same as the next value but is a separate instance. Changing one does not
     * change the other.
     */
    internal val `lambda$1522279372`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = stringResource(R.string.messaging_more_options),
            )
        }

    internal val `lambda$-8769296`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = stringResource(R.string.messaging_more_options),
            )
        }

    /**
     * A second text-size icon, label and OK/cancel set. It repeats the content of the earlier
     * text-size values but as separate instances.
     */
    internal val `lambda$-2026044711`: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.FormatSize,
                contentDescription = null,
            )
        }

    internal val `lambda$-95813862`: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(R.string.messaging_text_size))
        }

    /**
     * Confirm and cancel labels for the text-size choice, both with RowScope receivers for
     * row-laid slots.
     */
    internal val `lambda$753831123`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.messaging_ok))
        }

    internal val `lambda$319325525`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.cancel))
        }
}

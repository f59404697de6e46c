/*
 * Holds fixed composable lambdas for the announce detail screen: a back-arrow icon and bold title
 * for the top bar, icon-plus-label contents for the action buttons, and icon, title and button
 * labels for two dialogs, one about removing a contact and one about unsetting a relay. Each
 * lambda is a val, so it is built once when the object initializes and the same instance is handed
 * out on every read. None of them takes parameters; each reads only string resources and the
 * current MaterialTheme, so its output changes only with locale or theme.
 */
@file:Suppress("ktlint:standard:function-naming")

package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Hub
import androidx.compose.material.icons.filled.PersonRemove
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import network.columba.app.R

/**
 * Shared, state-free composable lambdas used by the announce detail screen
 * (titles, icons and button contents).
 */
internal object `ComposableSingletons$AnnounceDetailScreenKt` {
    /**
     * This is the one icon here with a contentDescription, so accessibility services can read it;
     * every other icon passes null and relies on the text beside or around it.
     */
    internal val `lambda$1591864736`: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = stringResource(R.string.back),
            )
        }

    internal val `lambda$_800690944`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(R.string.announce_node_details_title),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
            )
        }

    /**
     * The RowScope receiver matches content slots such as the Material3 Button content lambda,
     * which lays its children out in a row.
     */
    internal val `lambda$_176839272`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.announce_go_back),
            )
        }

    /**
     * Shared button layout: a 24 dp icon, an 8 dp gap, then a titleMedium SemiBold label, so the
     * icon and text sit side by side with fixed spacing.
     */
    internal val `lambda$_1747309002`: @Composable RowScope.() -> Unit =
        {
            Icon(
                imageVector = Icons.Default.Chat,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.announce_start_chat),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
        }

    /**
     * Uses the same Chat icon as the start-chat content, so only the label tells these two buttons
     * apart.
     */
    internal val `lambda$1368347329`: @Composable RowScope.() -> Unit =
        {
            Icon(
                imageVector = Icons.Default.Chat,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.announce_view_messaging_destination),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
        }

    /**
     * Same layout as the chat buttons, with the Call icon for the telephony destination.
     */
    internal val `lambda$_67334550`: @Composable RowScope.() -> Unit =
        {
            Icon(
                imageVector = Icons.Default.Call,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.announce_view_telephony_destination),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
        }

    /**
     * The Block icon is 20 dp, smaller than the 24 dp icons in the other labelled buttons, while
     * the gap and text style stay the same.
     */
    internal val `lambda$_1440768675`: @Composable RowScope.() -> Unit =
        {
            Icon(
                imageVector = Icons.Default.Block,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.announce_block),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
        }

    /**
     * Dialog icon for contact removal; the error color tint marks the action as destructive.
     */
    internal val `lambda$_1902713270`: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Default.PersonRemove,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.error,
            )
        }

    internal val `lambda$_216813335`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(R.string.announce_remove_contact_title),
            )
        }

    /**
     * Confirm label for the remove-contact dialog, paired with the cancel lambda that follows.
     */
    internal val `lambda$952733821`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.announce_remove),
            )
        }

    internal val `lambda$_910534578`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.cancel),
            )
        }

    /**
     * Dialog icon for unsetting the relay, tinted with the tertiary color rather than the error
     * color used for contact removal.
     */
    internal val `lambda$_532697860`: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Filled.Hub,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.tertiary,
            )
        }

    internal val `lambda$_360283779`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(R.string.announce_unset_relay_title),
            )
        }

    /**
     * The relay dialog offers three labels: remove and auto-select, remove only, and cancel.
     */
    internal val `lambda$13719532`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.announce_remove_and_autoselect),
            )
        }

    internal val `lambda$1236069795`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.announce_remove_only),
            )
        }

    /**
     * Shows the same cancel string as the remove-contact dialog's cancel lambda, but as a separate
     * object.
     */
    internal val `lambda$1884297252`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.cancel),
            )
        }
}

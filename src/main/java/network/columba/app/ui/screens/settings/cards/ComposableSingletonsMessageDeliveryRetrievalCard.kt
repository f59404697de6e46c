/*
 * Holds fixed composable content for the message delivery and retrieval settings card, each one a
 * top-level lambda passed into another composable's slot. Because they are top-level vals, each
 * lambda is built once and the same instance is handed over on every use. Lambdas with a RowScope
 * receiver can only run inside a Row-based slot such as button content, while the others fit
 * title, label or placeholder slots. Text comes from string resources at composition time, so it
 * follows the current locale.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Hub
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
 * Two-line option text: a title over a description set in bodySmall and onSurfaceVariant, so the
 * description reads as a quieter secondary line.
 */
internal val directDeliveryContent: @Composable (() -> Unit) = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(stringResource(R.string.settings_delivery_direct))
        Text(
            stringResource(R.string.settings_delivery_direct_desc),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Same layout as the direct option, so the two delivery choices line up when shown together.
 */
internal val propagatedDeliveryContent: @Composable (() -> Unit) = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(stringResource(R.string.settings_delivery_propagated))
        Text(
            stringResource(R.string.settings_delivery_propagated_desc),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * The icon is decorative (contentDescription is null), so screen readers announce only the text;
 * the 8dp spacer keeps it apart from the label.
 */
internal val viewAllButtonContent: @Composable (RowScope.() -> Unit) = {
    Icon(
        imageVector = Icons.Default.Hub,
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(stringResource(R.string.settings_delivery_view_all))
}

/**
 * Same icon, spacer and text pattern as the view-all content, with a drag-handle icon instead.
 */
internal val manageDragHandleContent: @Composable (RowScope.() -> Unit) = {
    Icon(
        Icons.Filled.DragHandle, null,
        modifier = Modifier.size(20.dp)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(stringResource(R.string.settings_delivery_manage_preferred))
}

internal val customIntervalTitle: @Composable (() -> Unit) = {
    Text(stringResource(R.string.settings_delivery_custom_interval_title))
}

internal val secondsLabel: @Composable (() -> Unit) = {
    Text(stringResource(R.string.settings_delivery_seconds_label))
}

/**
 * The RowScope receiver lets this fill a button's content slot directly.
 */
internal val confirmButtonLabel: @Composable (RowScope.() -> Unit) = {
    Text(stringResource(R.string.settings_delivery_confirm))
}

internal val cancelButtonLabel: @Composable (RowScope.() -> Unit) = {
    Text(stringResource(R.string.settings_delivery_cancel))
}

internal val hashLabel: @Composable (() -> Unit) = {
    Text(stringResource(R.string.settings_delivery_hash_label))
}

internal val hashPlaceholder: @Composable (() -> Unit) = {
    Text(stringResource(R.string.settings_delivery_hash_placeholder))
}

internal val nicknameLabel: @Composable (() -> Unit) = {
    Text(stringResource(R.string.settings_delivery_nickname_label))
}

internal val nicknamePlaceholder: @Composable (() -> Unit) = {
    Text(stringResource(R.string.settings_delivery_nickname_placeholder))
}

internal val setRelayButtonLabel: @Composable (RowScope.() -> Unit) = {
    Text(stringResource(R.string.settings_delivery_set_relay))
}

/**
 * Uses the same string resources as the confirm and cancel labels above, but as separate lambda
 * instances.
 */
internal val confirmRelayButtonLabel: @Composable (RowScope.() -> Unit) = {
    Text(stringResource(R.string.settings_delivery_confirm))
}

internal val cancelRelayButtonLabel: @Composable (RowScope.() -> Unit) = {
    Text(stringResource(R.string.settings_delivery_cancel))
}

internal val customSizeTitle: @Composable (() -> Unit) = {
    Text(stringResource(R.string.settings_delivery_custom_size_title))
}

/**
 * The unit is a literal rather than a string resource, so it is not translated.
 */
internal val megabytesUnit: @Composable (() -> Unit) = {
    Text("MB")
}

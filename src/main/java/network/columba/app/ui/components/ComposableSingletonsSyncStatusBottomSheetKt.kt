/*
 * Holds four composable lambdas that draw either a check icon in the theme's primary color or a
 * small circular spinner, two of each, with each pair emitting identical content. None shares
 * state with another, so any can be invoked alone and in any order.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * With a null contentDescription, accessibility services treat the icon as decorative and skip it.
 */
internal val SyncStatusCheckIconPreviewContent: (@Composable () -> Unit) = {
    Icon(
        imageVector = Icons.Default.Check,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary,
    )
}

/**
 * No progress value is passed, so the spinner is indeterminate and animates until removed; it is
 * 24 dp wide with a 2 dp stroke.
 */
internal val SyncStatusSpinnerPreviewContent: (@Composable () -> Unit) = {
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        strokeWidth = 2.dp,
    )
}

internal val SyncStatusSpinnerInlinePreviewContent: (@Composable () -> Unit) = {
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        strokeWidth = 2.dp,
    )
}

internal val SyncStatusCheckIconInlinePreviewContent: (@Composable () -> Unit) = {
    Icon(
        imageVector = Icons.Default.Check,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary,
    )
}

/*
 * Defines two shared composable lambdas for the propagation node reorder list: a tinted play icon
 * and a remove text label.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

/**
 * This lambda has no receiver, so it fits plain icon slots. Screen readers get the set-active-now
 * string, and the tint follows the theme's primary color.
 */
internal val setActiveNowIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.PlayArrow,
        contentDescription = stringResource(R.string.prop_reorder_set_active_now),
        tint = MaterialTheme.colorScheme.primary
    )
}

/**
 * A RowScope receiver lets it fill Row-based button content.
 */
internal val removeLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.prop_reorder_remove))
}

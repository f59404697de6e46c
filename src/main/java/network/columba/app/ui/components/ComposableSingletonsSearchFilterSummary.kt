/*
 * Holds two fixed composable lambdas for the search filter UI. One is a RowScope text label
 * showing the clear-results string, suited to a Row-based slot such as a button's content. The
 * other is a close icon sized to InputChipDefaults.IconSize for use as a chip's trailing icon.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import network.columba.app.R

internal object `ComposableSingletons$SearchFilterSummaryKt` {
    val `lambda$_1512429476`: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(R.string.search_no_results_clear),
            )
        }

    /**
     * No tint is passed, so Icon falls back to the current LocalContentColor and the enclosing
     * chip decides its color.
     */
    val `lambda$_1884576959`: @Composable (() -> Unit) =
        {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.search_app_bar_clear_search),
                modifier = Modifier.Companion.size(InputChipDefaults.IconSize),
            )
        }
}

/*
 * Provides the "recommended" caption as a reusable composable value.
 */
package network.columba.app.ui.screens.rnode

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

public val recommendedLabel: @Composable () -> Unit =
    @Composable {
        // labelSmall is read from the surrounding MaterialTheme, so the caption follows the app's
        // typography.
        Text(
            text = stringResource(R.string.rnode_wizard_recommended),
            style = MaterialTheme.typography.labelSmall,
        )
    }

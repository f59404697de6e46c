/*
 * Holds a minus and a plus icon as composable values that callers can pass as slot content, each
 * with a screen-reader label about lowering or raising the slot.
 */
package network.columba.app.ui.screens.rnode

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

public val decreaseSlotIcon: @Composable () -> Unit =
    @Composable {
        // The label comes from stringResource inside the lambda, so it is looked up at composition
        // time and follows the current locale.
        Icon(
            Icons.Default.Remove,
            contentDescription = stringResource(R.string.rnode_wizard_decrease_slot),
        )
    }

public val increaseSlotIcon: @Composable () -> Unit =
    @Composable {
        Icon(
            Icons.Default.Add,
            contentDescription = stringResource(R.string.rnode_wizard_increase_slot),
        )
    }

/*
 * Holds one composable row-content lambda in a singleton object, built once when the object is
 * first accessed. It draws an 18 dp tune icon, an 8 dp spacer and a label read from string
 * resources.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

internal object `ComposableSingletons$AdvancedCardKt` {
    /**
     * Content of the filter options tonal button.
     */
    val `lambda$1151871611`: @Composable
        (RowScope.() -> Unit) =
        @Composable {
                Icon(
                    imageVector = Icons.Default.Tune,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
                // Modifier.size sets both width and height to 8 dp. Inside a row only the width
                // separates icon and label, and the 8 dp height stays below the icon's 18 dp.
                Spacer(
                    modifier = Modifier.size(8.dp),
                )
                Text(
                    stringResource(R.string.settings_advanced_filter_options),
                )
            }
}

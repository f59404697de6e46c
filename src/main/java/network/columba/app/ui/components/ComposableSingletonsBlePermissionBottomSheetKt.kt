/*
 * Keeps one shared composable lambda that shows a localized label from the BLE permission strings,
 * with a RowScope receiver so it fits a button content slot; the receiver itself goes unused.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$BlePermissionBottomSheetKt` {
    /**
     * Lambda function that represents the "Not now" button text content.
     */
    internal val `lambda$849492028`: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.ble_perm_not_now),
            )
        }
}

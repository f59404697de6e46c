/*
 * Holds ready-made composable lambdas for the fixed parts of a Bluetooth connection status screen:
 * a title, back and refresh icons, several button-style row bodies, an info banner and a list
 * spacer. Each lambda is created when the object is first used, and nothing in the object
 * reassigns it afterwards. None of them takes parameters or captures state, so a caller always
 * gets the same instance. The receiver type says where each must go: RowScope bodies go into
 * row-shaped slots, ColumnScope into a column container, and LazyItemScope into a lazy-list item.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.BluetoothDisabled
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

internal object `ComposableSingletons$BleConnectionStatusScreenKt` {

    /**
     * Plain title text; any styling comes from the slot that hosts it.
     */
    internal var `lambda$_2031458515`: @Composable () -> Unit = {
        Text(text = stringResource(R.string.identity_ble_connections))
    }
        private set

    internal var `lambda$_1114697075`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(R.string.back),
        )
    }
        private set

    /**
     * The back and refresh icons have content descriptions so screen readers can announce them,
     * since they stand alone. The icons in the row bodies below pass null because the text beside
     * them already names the action.
     */
    internal var `lambda$1406849856`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = stringResource(R.string.iface_refresh),
        )
    }
        private set

    /**
     * Icon, an 8 dp gap, then the label; the settings and disconnect bodies repeat this layout.
     */
    internal var `lambda$41754575`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Bluetooth, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.identity_turn_on))
    }
        private set

    /**
     * The icon and text both use onSecondaryContainer, so they keep their contrast on a
     * secondaryContainer surface. There is 16 dp of padding around the row and 12 dp between icon
     * and text.
     */
    internal var `lambda$_1082609139`: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSecondaryContainer,
            )
            Text(
                text = stringResource(R.string.ble_status_enable_bt_description),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
            )
        }
    }
        private set

    internal var `lambda$_786876717`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Settings, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.identity_bluetooth_settings))
    }
        private set

    /**
     * Adds 16 dp of vertical space as its own lazy-list item.
     */
    internal var `lambda$_1657402932`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
        private set

    /**
     * Label only, with no icon, unlike the other row bodies.
     */
    internal var `lambda$325740113`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.call_history_retry))
    }
        private set

    internal var `lambda$1033182147`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.BluetoothDisabled, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.ble_status_disconnect))
    }
        private set
}

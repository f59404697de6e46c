/*
 * Holds four fixed composable content blocks for the interface statistics screen, each kept in a
 * val field so every caller gets the same lambda instance instead of a new one. One block takes no
 * receiver and draws a back arrow icon. The other three take a RowScope receiver, so they can only
 * be invoked inside a Row-scoped content slot, such as a button's.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Usb
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import network.columba.app.R

object `ComposableSingletons$InterfaceStatsScreenKt` {
    internal val `lambda$310105951`: @Composable () -> Unit = {
        Icon(
            Icons.Default.ArrowBack,
            contentDescription = stringResource(R.string.back),
        )
    }

    internal val `lambda$_404297789`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.iface_stats_go_back))
    }

    /**
     * The icon has a null description because the text label beside it already names the action
     * for screen readers.
     */
    internal val `lambda$_854882808`: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Default.Usb,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.iface_stats_grant_usb))
    }

    /**
     * This uses the same 18 dp icon and 8 dp gap as the USB block above.
     */
    internal val `lambda$_1228438822`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Edit, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.iface_stats_edit))
    }
}

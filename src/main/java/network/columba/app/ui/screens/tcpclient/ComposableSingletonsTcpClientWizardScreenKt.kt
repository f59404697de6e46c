/*
 * Holds three reusable composable slots for the wizard screen: a back-arrow icon, an OK label and
 * an error-dialog title. All three take their text from string resources, so they follow the
 * device locale.
 */
package network.columba.app.ui.screens.tcpclient

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import network.columba.app.R

// Back icon and error dialog slots of the TCP client wizard screen.
object `ComposableSingletons$TcpClientWizardScreenKt` {
    /**
     * The auto-mirrored arrow flips in right-to-left layouts, and the content description gives
     * screen readers a label for the icon.
     */
    internal val `lambda$642367309`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.tcp_wizard_cd_back),
        )
    }

    /**
     * Its RowScope receiver fits row-based content slots such as a button's.
     */
    internal val `lambda$1656874550`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.tcp_wizard_ok)
        )
    }

    internal val `lambda$1348408847`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.tcp_wizard_error_title)
        )
    }
}

/*
 * Holds fixed composable lambdas that fill the slots of USB interface dialogs and a top bar: a
 * disable confirmation, an in-progress disabling notice, an OK button label, a title and a back
 * arrow. Each lambda reads its text from string resources when composed, so the wording follows
 * the current locale. Callers pass these values wherever a slot parameter is expected.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import network.columba.app.R

/**
 * Suppressed for the dp sizes used in the progress row.
 */
@Suppress("MagicNumber")
internal object ComposableSingletonsUsbDeviceActionScreen {
    // Disable confirmation dialog
    val disableTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.iface_usb_disable_title))
    }
    val disableMessage: @Composable () -> Unit = {
        Text(stringResource(R.string.iface_usb_disable_message))
    }
    /**
     * The RowScope receiver matches the content slot of Material 3 buttons, so these labels can be
     * passed straight in as button content.
     */
    val disableButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.iface_usb_disable))
    }
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    // Disabling in-progress dialog
    val disablingTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.iface_usb_disabling_title))
    }
    /**
     * Places the spinner and its text side by side, centred vertically, with 16 dp between them.
     */
    val disablingProgressRow: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
            Text(stringResource(R.string.iface_usb_disabling_progress))
        }
    }

    /**
     * Fills a slot that must be given but should show nothing.
     */
    val emptyContent: @Composable () -> Unit = {
        // Intentionally draws nothing
    }
    val okButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.iface_ok))
    }

    val usbTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.iface_usb_title))
    }
    /**
     * The back string serves as the content description so screen readers announce the icon, and
     * the auto-mirrored arrow flips in right-to-left layouts.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back),
        )
    }
}

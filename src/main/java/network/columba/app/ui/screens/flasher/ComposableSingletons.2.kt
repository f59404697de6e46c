package network.columba.app.ui.screens.flasher

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import network.columba.app.R

/**
 * Each val holds a single lambda instance for the lifetime of the process, so callers pass the
 * same reference on every recomposition. The strings are still resolved inside the lambda at
 * composition time, so they follow the current locale.
 */
object ComposableSingletons {
    internal val titleText: @Composable () -> Unit = {
        Text(stringResource(R.string.pyxis_update_title))
    }
    /**
     * This icon stands alone with no label, so it needs a contentDescription for screen readers.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.pyxis_update_back),
        )
    }
    /**
     * The ColumnScope receiver lets this be passed directly as column-scoped card content.
     */
    internal val installedCard: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative only, because the title and body beside it carry the meaning.
            Icon(Icons.Default.CheckCircle, contentDescription = null)
            Column {
                Text(
                    stringResource(R.string.pyxis_update_installed),
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(stringResource(R.string.pyxis_update_installed_body))
            }
        }
    }
    /**
     * The RowScope receiver is needed to match a row-scoped content slot. A Spacer padded 4.dp on
     * each side leaves an 8.dp gap between icon and label.
     */
    internal val flashUsbButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Memory, contentDescription = null)
        Spacer(Modifier.padding(horizontal = 4.dp))
        Text(stringResource(R.string.pyxis_update_flash_usb))
    }
    internal val warningIcon: @Composable () -> Unit = { Icon(Icons.Default.Warning, contentDescription = null) }
    internal val confirmTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.pyxis_update_confirm_title))
    }
    internal val confirmBody: @Composable () -> Unit = {
        Text(stringResource(R.string.pyxis_update_confirm_body))
    }
    internal val installButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.pyxis_update_install))
    }
    internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.pyxis_update_cancel))
    }
    internal val failedTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.pyxis_update_failed_title))
    }
    internal val okButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.pyxis_update_ok))
    }
    internal val copyErrorButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.pyxis_update_copy_error))
    }
    /**
     * Top alignment keeps the icon level with the title when the body wraps onto several lines,
     * unlike the centred installed card.
     */
    internal val verifyCard: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(Icons.Default.Warning, contentDescription = null)
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    stringResource(R.string.pyxis_update_verify_title),
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    stringResource(R.string.pyxis_update_verify_body),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
    internal val refreshIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Refresh,
            contentDescription = stringResource(R.string.pyxis_update_usb_refresh),
        )
    }
}

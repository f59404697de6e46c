package network.columba.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.SettingsInputAntenna
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R

/**
 * Holds the constant composable lambdas used by the interface config import dialog,
 * so they are created once and shared.
 */
internal object `ComposableSingletons$InterfaceConfigImportDialogKt` {
    // Cancel button label
    internal val `lambda$-649720020`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    // Dialog icon
    internal val `lambda$-2002783056`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.SettingsInputAntenna,
            contentDescription = null,
        )
    }

    // Dialog title
    internal val `lambda$-1993012495`: @Composable () -> Unit = {
        Text(stringResource(R.string.interface_config_import_title))
    }

    // Config text field label
    internal val `lambda$-1732310078`: @Composable () -> Unit = {
        Text(stringResource(R.string.interface_config_import_field_label))
    }

    // Config text field placeholder
    internal val `lambda$1513285217`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.interface_config_import_placeholder),
            style = MaterialTheme.typography.bodySmall,
        )
    }

    // Paste-from-clipboard icon
    internal val `lambda$415005121`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ContentPaste,
            contentDescription = stringResource(R.string.interface_config_import_paste_clipboard),
        )
    }

    // Paste-from-clipboard button label
    internal val `lambda$-1138544640`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.interface_config_import_paste_clipboard))
    }

    // "Add to interfaces" button content
    internal val `lambda$-1168571471`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
        )
        Spacer(Modifier.width(4.dp))
        Text(stringResource(R.string.interface_config_add_to_interfaces))
    }
}

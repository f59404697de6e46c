/*
 * Renders a collapsible network settings card with a status description, an interfaces hint, two
 * full-width action buttons and a caller-supplied interface list slot. The caller owns expansion:
 * it passes isExpanded and receives toggles through onExpandedChange. When a shared instance is
 * reported online, interfaces count as disabled, which swaps and dims the hint and leaves the list
 * slot out.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import network.columba.app.R
import network.columba.app.ui.components.CollapsibleSettingsCard
import network.columba.app.ui.components.ColumbaIcons

@Composable
fun NetworkCard(
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onViewStatus: () -> Unit,
    onBleConnections: () -> Unit = {},
    isSharedInstance: Boolean = false,
    sharedInstanceOnline: Boolean = true,
    interfaceList: @Composable () -> Unit = {},
) {
    // Both flags must hold, so isSharedInstance true with sharedInstanceOnline false keeps
    // interfaces enabled; the defaults (false, true) also give enabled.
    val interfacesDisabled = isSharedInstance && sharedInstanceOnline

    CollapsibleSettingsCard(
        title = stringResource(R.string.settings_network_title),
        icon = ColumbaIcons.Radio,
        isExpanded = isExpanded,
        onExpandedChange = onExpandedChange,
        iconTint = MaterialTheme.colorScheme.onSurface,
    ) {
        Text(
            text = stringResource(R.string.settings_network_status_description),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        Text(
            text =
                if (interfacesDisabled) {
                    stringResource(R.string.settings_network_interfaces_shared_hint)
                } else {
                    stringResource(R.string.settings_network_interfaces_description)
                },
            style = MaterialTheme.typography.bodyMedium,
            color =
                if (interfacesDisabled) {
                    // Alpha 0.7 dims the shared-instance hint against the normal description
                    // colour.
                    MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
        )

        Button(
            onClick = onViewStatus,
            modifier = Modifier.fillMaxWidth(),
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                ),
        ) {
            Text("View Network Status (Coming Soon)")
        }

        // onBleConnections defaults to a no-op, so this button does nothing unless the caller
        // supplies a handler.
        OutlinedButton(
            onClick = onBleConnections,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("BLE Connections (Coming Soon)")
        }

        // The slot is not composed at all when disabled, rather than just hidden.
        if (!interfacesDisabled) {
            interfaceList()
        }
    }
}

package network.columba.app.ui.screens.settings.cards

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.R
import network.columba.app.ui.components.CollapsibleSettingsCard

/** Location sharing on or off, the peers it is shared with now, and stopping all sharing. */
@Composable
fun LocationSharingCard(
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    enabled: Boolean,
    onEnabledChange: (Boolean) -> Unit,
    activeSessionNames: List<String>,
    onStopAll: () -> Unit,
) {
    CollapsibleSettingsCard(
        title = stringResource(R.string.settings_location_title),
        icon = Icons.Default.LocationOn,
        isExpanded = isExpanded,
        onExpandedChange = onExpandedChange,
    ) {
        SettingsSwitchRow(stringResource(R.string.settings_location_enabled), enabled, onEnabledChange)
        activeSessionNames.forEach { Text(it) }
        if (activeSessionNames.isNotEmpty()) {
            OutlinedButton(onClick = onStopAll, content = `ComposableSingletons$LocationSharingCardKt`.`lambda$188465676`)
        }
    }
}

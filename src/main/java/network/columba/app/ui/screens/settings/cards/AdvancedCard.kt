package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import network.columba.app.R
import network.columba.app.ui.components.CollapsibleSettingsCard

/** Transport mode, start on boot, and the ways into the announce filter options and data migration. */
@Composable
fun AdvancedCard(
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    transportNodeEnabled: Boolean,
    onTransportNodeChange: (Boolean) -> Unit,
    autoStartOnBoot: Boolean,
    onAutoStartOnBootChange: (Boolean) -> Unit,
    onFilterOptionsClick: () -> Unit,
    onMigrationClick: () -> Unit = {},
) {
    CollapsibleSettingsCard(
        title = stringResource(R.string.settings_advanced_title),
        icon = Icons.Default.Tune,
        isExpanded = isExpanded,
        onExpandedChange = onExpandedChange,
    ) {
        SettingsSwitchRow(stringResource(R.string.settings_advanced_transport_node), transportNodeEnabled, onTransportNodeChange)
        SettingsSwitchRow(stringResource(R.string.settings_advanced_start_on_boot), autoStartOnBoot, onAutoStartOnBootChange)
        FilledTonalButton(onClick = onFilterOptionsClick, content = `ComposableSingletons$AdvancedCardKt`.`lambda$1151871611`)
        val migrationTitle = stringResource(R.string.settings_migration_title)
        FilledTonalButton(onClick = onMigrationClick) { Text(migrationTitle) }
    }
}

/** A label with a switch at the end, as the settings cards show their toggles. */
@Composable
internal fun SettingsSwitchRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** A choice among several: a radio button and its label, the whole row selectable. */
@Composable
internal fun SettingsRadioRow(
    label: String,
    selected: Boolean,
    onSelect: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().selectable(selected = selected, role = Role.RadioButton, onClick = onSelect), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = null)
        Text(label)
    }
}

/*
 * Builds the Advanced settings card and two small row composables that the other cards in this
 * package reuse for toggles and single choices. AdvancedCard keeps no state. Every switch, chip
 * and button reports to a caller callback, and the values shown come back in as parameters, so a
 * change appears only once the caller passes the new value. The card's optional callbacks default
 * to doing nothing, so a caller that leaves them out gets controls with no effect.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import network.columba.app.R
import network.columba.app.rns.api.model.BatteryProfile
import network.columba.app.ui.components.CollapsibleSettingsCard

/** Transport mode, start on boot, hosting a shared instance, the battery profile, and the ways into the announce filter options and data migration. */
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
    batteryProfile: BatteryProfile = BatteryProfile.BALANCED,
    onBatteryProfileChange: (BatteryProfile) -> Unit = {},
    shareInstanceHosting: Boolean = false,
    onShareInstanceHostingChange: (Boolean) -> Unit = {},
) {
    CollapsibleSettingsCard(
        title = stringResource(R.string.settings_advanced_title),
        icon = Icons.Default.Tune,
        isExpanded = isExpanded,
        onExpandedChange = onExpandedChange,
    ) {
        // The three toggles share one row layout, and each passes its flag and callback through
        // unchanged.
        SettingsSwitchRow(stringResource(R.string.settings_advanced_transport_node), transportNodeEnabled, onTransportNodeChange)
        SettingsSwitchRow(stringResource(R.string.settings_advanced_start_on_boot), autoStartOnBoot, onAutoStartOnBootChange)
        SettingsSwitchRow(stringResource(R.string.settings_advanced_share_instance_hosting), shareInstanceHosting, onShareInstanceHostingChange)
        Text(stringResource(R.string.settings_advanced_battery_profile))
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Labels are matched to profiles by position, so this list has to follow the
            // declaration order of BatteryProfile's entries.
            val labels = listOf(R.string.settings_battery_profile_maximum_battery, R.string.settings_battery_profile_balanced, R.string.settings_battery_profile_performance)
            // zip pairs entries and labels by index and stops at the shorter list, so a profile
            // without a matching label gets no chip. For example, the entry at index 1 pairs with
            // the balanced label. A chip shows as selected only when it equals batteryProfile.
            BatteryProfile.entries.zip(labels).forEach { (profile, label) ->
                FilterChip(selected = batteryProfile == profile, onClick = { onBatteryProfileChange(profile) }, label = { Text(stringResource(label)) })
            }
        }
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
    // The label takes weight 1f, so it fills the free width and pushes the switch to the row's
    // end. A long label wraps instead of squeezing the switch.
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
    // selectable makes the whole row the click target and gives it radio-button semantics for
    // accessibility, so a tap anywhere on the row selects it.
    Row(Modifier.fillMaxWidth().selectable(selected = selected, role = Role.RadioButton, onClick = onSelect), verticalAlignment = Alignment.CenterVertically) {
        // onClick is null, so the radio button takes no clicks of its own and only draws the
        // selected state. The row handles the click.
        RadioButton(selected = selected, onClick = null)
        Text(label)
    }
}

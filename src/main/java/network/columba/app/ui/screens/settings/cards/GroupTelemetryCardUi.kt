/*
 * Shows the group location card. It reads every value from SettingsState and writes every change
 * through SettingsViewModel actions launched on a coroutine scope tied to the composition. Two
 * dialogs depend on local flags. The host picker stores the chosen contact's destination hash as
 * the collector address. The requester picker edits a copy of the allowed set and saves it only on
 * confirm. Messages from the view model's flow replace any earlier one and stay visible until the
 * next one arrives.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import network.columba.app.R
import network.columba.app.data.model.EnrichedContact
import network.columba.app.ui.components.CollapsibleSettingsCard
import network.columba.app.viewmodel.SettingsState
import network.columba.app.viewmodel.SettingsViewModel
import network.columba.app.viewmodel.requestTelemetryNow
import network.columba.app.viewmodel.sendTelemetryNow
import network.columba.app.viewmodel.setTelemetryAllowedRequesters
import network.columba.app.viewmodel.setTelemetryCollectorAddress
import network.columba.app.viewmodel.setTelemetryCollectorEnabledAction
import network.columba.app.viewmodel.setTelemetryHostModeEnabledAction

/**
 * Group locations through a host: sending this device's location to the chosen group host (the
 * collector) and asking it for the group's, and serving as the host for the allowed requesters.
 */
@Composable
fun GroupTelemetryCard(
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    state: SettingsState,
    viewModel: SettingsViewModel,
) {
    val scope = rememberCoroutineScope()
    // The enable and host-mode actions take this manager directly, while the other actions go
    // through the view model.
    val manager = viewModel.telemetryCollectorManager
    val contacts = state.contacts
    val collectorAddress = state.telemetryCollectorAddress
    val allowedRequesters = state.telemetryAllowedRequesters
    var pickHost by remember { mutableStateOf(false) }
    var pickRequesters by remember { mutableStateOf(false) }
    // A refusal or the result of "Send now", shown in the card.
    val context = LocalContext.current
    // Holds only the latest message. A null value hides the line.
    var message by remember { mutableStateOf<String?>(null) }
    // Keyed on the view model, so collection restarts only if the view model changes. Each
    // emission is turned into text with the current context before it is stored.
    LaunchedEffect(viewModel) { viewModel.telemetryCollectorMessage.collect { message = it.resolve(context) } }
    // Hashes are compared ignoring case, so an address stored in different case still finds its
    // contact. With no matching contact the raw address is shown. With no address at all, hostName
    // is null and the "none" label is used.
    val hostName = contacts.firstOrNull { it.destinationHash.equals(collectorAddress, ignoreCase = true) }?.displayName ?: collectorAddress
    CollapsibleSettingsCard(
        title = stringResource(R.string.settings_location_group_title),
        icon = Icons.Default.Groups,
        isExpanded = isExpanded,
        onExpandedChange = onExpandedChange,
    ) {
        TextButton(onClick = { pickHost = true }) {
            Text(stringResource(R.string.settings_location_group_host, hostName ?: stringResource(R.string.settings_location_group_host_none)))
        }
        // The switch does not flip itself. It shows the new value only after the action updates
        // SettingsState.
        SettingsSwitchRow(stringResource(R.string.settings_location_group_send), state.telemetryCollectorEnabled) { scope.launch { setTelemetryCollectorEnabledAction(manager, it) } }
        message?.let { Text(it) }
        // Send and request both need a host, so they appear only once a collector address is set.
        if (collectorAddress != null) {
            Row {
                TextButton(onClick = { scope.launch { viewModel.sendTelemetryNow() } }) { Text(stringResource(R.string.settings_location_group_send_now)) }
                TextButton(onClick = { scope.launch { viewModel.requestTelemetryNow() } }) { Text(stringResource(R.string.settings_location_group_request_now)) }
            }
        }
        SettingsSwitchRow(stringResource(R.string.settings_location_host_mode), state.telemetryHostModeEnabled) { scope.launch { setTelemetryHostModeEnabledAction(manager, it) } }
        // The requester button appears only in host mode, and its label shows how many requesters
        // are currently allowed.
        if (state.telemetryHostModeEnabled) {
            OutlinedButton(onClick = { pickRequesters = true }, content = {
                `ComposableSingletons$LocationSharingCardKt`.`lambda$874351348`()
                Text(stringResource(R.string.settings_location_allowed_requesters, allowedRequesters.size))
            })
        }
    }
    if (pickHost) {
        // The list is re-sorted with the name comparator each time the dialog composes, so its
        // order does not follow the stored contact order.
        val sorted = contacts.sortedWith(GroupHostContactNameComparator())
        AlertDialog(
            onDismissRequest = { pickHost = false },
            title = `ComposableSingletons$LocationSharingCardKt`.`lambda$1936253354`,
            text = {
                LazyColumn(Modifier.heightIn(max = 360.dp)) {
                    // Items are keyed by destination hash, so rows keep their identity when the
                    // sorted list changes. The current collector address is passed in so the
                    // matching row can show as selected. Choosing a contact launches the save and
                    // closes the dialog in the same click, without waiting for the save to finish.
                    items(sorted.size, key = GroupHostPickerKey({ (it as EnrichedContact).destinationHash }, sorted), contentType = GroupHostPickerContentType({ null }, sorted)) { index ->
                        with(GroupHostPickerItem(sorted, collectorAddress) { contact -> scope.launch { viewModel.setTelemetryCollectorAddress(contact.destinationHash) }; pickHost = false }) { invoke(index) }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { pickHost = false }, content = `ComposableSingletons$LocationSharingCardKt`.`lambda$294721553`) },
        )
    }
    if (pickRequesters) {
        // Starts from the allowed set when the dialog opens. Because it sits inside the if,
        // closing the dialog drops it, so each opening starts again from the saved set and
        // cancelled edits are lost.
        val selected = remember { mutableStateOf(allowedRequesters) }
        AlertDialog(
            onDismissRequest = { pickRequesters = false },
            title = `ComposableSingletons$LocationSharingCardKt`.`lambda$495035820`,
            text = {
                LazyColumn(Modifier.heightIn(max = 360.dp)) {
                    // Each row reads and updates the shared selected state, so checks accumulate
                    // across rows until the dialog is confirmed.
                    items(contacts.size) { index -> with(AllowedRequestersItemContent(contacts, selected)) { Item(index) } }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch { viewModel.setTelemetryAllowedRequesters(selected.value) }
                    pickRequesters = false
                }, content = `ComposableSingletons$LocationSharingCardKt`.`lambda$846770496`)
            },
            dismissButton = { TextButton(onClick = { pickRequesters = false }, content = `ComposableSingletons$LocationSharingCardKt`.`lambda$_407815215`) },
        )
    }
}

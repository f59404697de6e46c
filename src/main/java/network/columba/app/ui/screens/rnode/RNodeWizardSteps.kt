/*
 * Renders the five steps of the RNode wizard and the cards they list. Each step reads the view
 * model's state flow and sends every choice, text edit, scan or pairing action straight back to a
 * view model method. The device step is a plain column of Bluetooth results, the TCP check,
 * messages and pairing controls, placed above a lazy list of USB devices and scan buttons. The
 * region and modem steps hand their lists to item-content builders keyed by stable ids. Every card
 * goes through SelectableCard, so a selected entry looks the same on each step.
 */
package network.columba.app.ui.screens.rnode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import network.columba.app.R
import network.columba.app.data.model.DiscoveredUsbDevice
import network.columba.app.data.model.FrequencyRegion
import network.columba.app.data.model.FrequencyRegions
import network.columba.app.data.model.ModemPreset
import network.columba.app.data.model.RNodeRegionalPreset
import network.columba.app.viewmodel.RNodeWizardViewModel

/**
 * Selected cards get primaryContainer and others surfaceVariant. CountryCard always passes false,
 * so country cards never look selected.
 */
@Composable
private fun SelectableCard(
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant),
    ) { Column(Modifier.padding(12.dp)) { content() } }
}

/** Step 1: the RNodes found over Bluetooth and USB, or one reachable over TCP; picking one moves on. */
@Composable
fun DeviceDiscoveryStep(viewModel: RNodeWizardViewModel) {
    // Delegating with by makes the whole step recompose on every state emission.
    val state by viewModel.state.collectAsState()
    val singletons = `ComposableSingletons$DeviceDiscoveryStepKt`
    // The Bluetooth devices and the TCP host lie outside the lazy list, so each scan result shows as it arrives.
    Column(Modifier.fillMaxSize()) {
        // A device counts as selected when its address matches the selected device's address, so a
        // rescanned entry with the same address stays highlighted. An rssi of -70 adds " · -70
        // dBm" after the address, and a null rssi adds nothing. The pair button appears only for
        // unpaired devices.
        state.discoveredDevices.forEach { device ->
            ListItem(
                headlineContent = { Text(device.name) },
                supportingContent = { Text(device.address + (device.rssi?.let { " · $it dBm" } ?: "")) },
                // An unpaired RNode is paired first; the system asks for the PIN it shows.
                trailingContent = {
                    if (!device.isPaired) TextButton(onClick = InitiateBluetoothPairingAction(viewModel, device), enabled = !state.isPairing, content = singletons.`lambda$1512499936`)
                },
                modifier = Modifier.clickable { viewModel.selectDevice(device) },
                tonalElevation = if (state.selectedDevice?.address == device.address) 4.dp else 0.dp,
            )
        }
        // isPairing both shows this card and disables every pair button above, so only one pairing
        // can be started from here at a time.
        if (state.isPairing) Card(Modifier.fillMaxWidth().padding(16.dp), content = singletons.`lambda$_210496483`)
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The host field is controlled: each edit goes to updateTcpHost and shows once tcpHost
            // comes back in state.
            OutlinedTextField(
                state.tcpHost,
                viewModel::updateTcpHost,
                Modifier.weight(1f),
                label = singletons.`lambda$1107606809`,
                placeholder = singletons.`lambda$_1371872998`,
                leadingIcon = singletons.`lambda$443614491`,
                singleLine = true,
            )
            // The check is enabled only for a non-blank host while no check is running.
            // tcpValidationSuccess is a nullable flag compared with true, so both null (not
            // checked yet) and false leave out the last piece of content.
            OutlinedButton(onClick = viewModel::checkTcpConnection, enabled = state.tcpHost.isNotBlank() && !state.isTcpValidating, modifier = Modifier.padding(start = 8.dp)) {
                singletons.`lambda$_1211896832`()
                singletons.`lambda$1691985955`()
                if (state.tcpValidationSuccess == true) singletons.`lambda$_525222753`()
            }
        }
        // listOfNotNull drops the absent messages and keeps this fixed order, from scanError to
        // error. Each present message is resolved to text with the current context and drawn in
        // the error color, status messages included.
        listOfNotNull(state.scanError, state.statusMessage, state.tcpValidationMessage, state.usbStatus, state.pinStatus, state.uiMessage, state.error).forEach {
            Text(it.resolve(LocalContext.current), Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error)
        }
        // A USB RNode can be put into Bluetooth pairing mode, then paired with the PIN it shows.
        if (state.isUsbPairingMode) {
            // While USB pairing mode is on, only the exit button shows. Otherwise the enter card
            // needs a selected USB device, and with neither condition nothing is shown.
            TextButton(onClick = viewModel::exitUsbBluetoothPairingMode, modifier = Modifier.padding(horizontal = 16.dp), content = singletons.`lambda$_987690020`)
        } else if (state.selectedUsbDevice != null) {
            Card(onClick = viewModel::enterUsbBluetoothPairingMode, modifier = Modifier.fillMaxWidth().padding(16.dp), content = singletons.`lambda$_555377691`)
        }
        // Tapping outside and the dismiss button both cancel through cancelManualPinEntry. Confirm
        // stays disabled until the entered PIN has non-blank text, then submits it as typed.
        if (state.showPinDialog) {
            AlertDialog(
                onDismissRequest = viewModel::cancelManualPinEntry,
                confirmButton = { TextButton(onClick = { viewModel.submitManualPin(state.enteredPin) }, enabled = state.enteredPin.isNotBlank(), content = singletons.`lambda$_1809202748`) },
                dismissButton = { TextButton(onClick = viewModel::cancelManualPinEntry, content = singletons.`lambda$_1933998906`) },
                text = { OutlinedTextField(state.enteredPin, viewModel::updateEnteredPin, label = singletons.`lambda$_1921481590`, placeholder = singletons.`lambda$1324113705`, singleLine = true) },
            )
        }
        // weight(1f) gives the lazy list only the height the unbounded rows above leave, so more
        // Bluetooth results or messages shrink it.
        LazyColumn(Modifier.weight(1f)) {
            val usb = UsbDeviceItemContent(state.usbDevices, state, viewModel)
            // Keys are "usb-" plus deviceId, so a USB device keeps its item across rescans.
            // LazyColumn throws on duplicate keys, so deviceIds must be unique within usbDevices.
            items(state.usbDevices.size, key = { "usb-" + state.usbDevices[it].deviceId }) { index -> usb.invoke(this, index) }
            item {
                Row {
                    // BLE scanning is disabled while a scan runs; the USB scan button is always
                    // enabled.
                    OutlinedButton(onClick = viewModel::startBleScan, enabled = !state.isScanning, modifier = Modifier.padding(16.dp)) {
                        singletons.`lambda$1006729559`()
                        singletons.`lambda$1519247930`()
                    }
                    OutlinedButton(onClick = viewModel::scanUsbDevices, modifier = Modifier.padding(16.dp), content = singletons.`lambda$933206504`)
                }
            }
        }
    }
}

/** A USB device that can be used as an RNode. */
@Composable
fun UsbDeviceCard(
    device: DiscoveredUsbDevice,
    isSelected: Boolean,
    onSelect: () -> Unit,
    isRequestingPermission: Boolean,
) {
    SelectableCard(isSelected, onSelect) {
        // productName falls back to deviceName when it is null.
        Text(device.productName ?: device.deviceName, style = MaterialTheme.typography.titleSmall)
        // Ids are padded hex, so vendorId 0x1a86 and productId 0x55d4 read "1a86:55d4 · " followed
        // by chipType.
        Text("%04x:%04x · %s".format(device.vendorId, device.productId, device.chipType), style = MaterialTheme.typography.bodySmall)
        // The permission note appears only on the selected card, and only while permission is
        // being requested.
        if (isSelected && isRequestingPermission) Text(stringResource(R.string.rnode_wizard_usb_permission), style = MaterialTheme.typography.labelSmall)
    }
}

/** Step 2: the frequency region the radio must keep to. */
@Composable
fun RegionSelectionStep(viewModel: RNodeWizardViewModel) {
    // The State object itself, not its value, is passed to RegionItemContent, which reads it
    // there.
    val state = viewModel.state.collectAsState()
    val regions = FrequencyRegions.regions
    val itemContent = RegionItemContent(regions, viewModel, state)
    LazyColumn(Modifier.fillMaxSize()) {
        // Items are keyed by region id, which must be unique across FrequencyRegions.regions.
        items(regions.size, key = { regions[it].id }) { index -> itemContent.invoke(this, index) }
    }
}

/** A country to narrow the region list by. */
@Composable
fun CountryCard(
    countryCode: String,
    onClick: () -> Unit,
) = SelectableCard(false, onClick) { Text(countryCode, style = MaterialTheme.typography.titleSmall) }

/** A frequency region with its band and limits. */
@Composable
fun FrequencyRegionCard(
    region: FrequencyRegion,
    isSelected: Boolean,
    onClick: () -> Unit,
) = SelectableCard(isSelected, onClick) {
    Text(region.name, style = MaterialTheme.typography.titleSmall)
    // Band edges are in Hz and are divided by 1e6 to give MHz with three decimals, so 863000000
    // and 870000000 show "863.000–870.000 MHz". %d needs maxTxPower to be an integer type.
    Text("%.3f–%.3f MHz · %d dBm".format(region.frequencyStart / 1e6, region.frequencyEnd / 1e6, region.maxTxPower), style = MaterialTheme.typography.bodySmall)
    Text(stringResource(region.descriptionRes), style = MaterialTheme.typography.bodySmall)
}

/** A community preset of a region's radio settings. */
@Composable
fun PopularPresetCard(
    preset: RNodeRegionalPreset,
    isSelected: Boolean,
    onClick: () -> Unit,
) = SelectableCard(isSelected, onClick) {
    // cityOrRegion is shown when present, otherwise the country name.
    Text(preset.cityOrRegion ?: preset.countryName, style = MaterialTheme.typography.titleSmall)
    // frequency 869525000, spreadingFactor 8 and bandwidth 125000 give "869.525 MHz · SF8 · 125
    // kHz". bandwidth / 1000 is integer division, so 62500 Hz shows as 62 kHz.
    Text("%.3f MHz · SF%d · %d kHz".format(preset.frequency / 1e6, preset.spreadingFactor, preset.bandwidth / 1000), style = MaterialTheme.typography.bodySmall)
}

/** Step 3: the modem preset (spreading factor, bandwidth, coding rate). */
@Composable
fun ModemPresetStep(viewModel: RNodeWizardViewModel) {
    val state = viewModel.state.collectAsState()
    val presets = ModemPreset.entries
    val itemContent = ModemPresetItemContent(presets, viewModel, state)
    LazyColumn(Modifier.fillMaxSize()) {
        items(presets.size, key = { presets[it].name }) { index -> itemContent.invoke(this, index) }
    }
}

/** A modem preset with its radio parameters. */
@Composable
fun ModemPresetCard(
    preset: ModemPreset,
    isSelected: Boolean,
    onSelect: () -> Unit,
) = SelectableCard(isSelected, onSelect) {
    Text(preset.displayName, style = MaterialTheme.typography.titleSmall)
    // codingRate is printed as the denominator, so 5 reads "CR 4/5".
    Text("SF%d · %d kHz · CR 4/%d".format(preset.spreadingFactor, preset.bandwidthHz / 1000, preset.codingRate), style = MaterialTheme.typography.bodySmall)
}

/** Step 4: the frequency, moved one channel (one bandwidth) at a time. */
@Composable
fun FrequencySlotStep(viewModel: RNodeWizardViewModel) {
    val state by viewModel.state.collectAsState()
    Row(Modifier.fillMaxWidth().padding(24.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        // Each tap moves the frequency by exactly the current bandwidth, read from the value
        // updateRadio passes in. For example, 869525000 Hz with a 125000 Hz bandwidth goes to
        // 869400000, shown as "869.400 MHz".
        IconButton(onClick = { viewModel.updateRadio { it.copy(frequency = it.frequency - it.bandwidth) } }, content = decreaseSlotIcon)
        Text("%.3f MHz".format(state.frequency / 1e6), style = MaterialTheme.typography.headlineSmall)
        IconButton(onClick = { viewModel.updateRadio { it.copy(frequency = it.frequency + it.bandwidth) } }, content = increaseSlotIcon)
    }
}

/** Step 5: the interface name and radio settings, as they will be saved. */
@Composable
fun ReviewConfigStep(viewModel: RNodeWizardViewModel) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(state.interfaceName, viewModel::updateInterfaceName, Modifier.fillMaxWidth(), singleLine = true)
        Text("%.3f MHz".format(state.frequency / 1e6))
        Text("%d kHz · SF%d · CR 4/%d · %d dBm".format(state.bandwidth / 1000, state.spreadingFactor, state.codingRate, state.txPower))
        // The wizard screen's error dialog reads the same saveError, so whatever clears it for
        // that dialog also removes this line.
        state.saveError?.let { Text(it.resolve(androidx.compose.ui.platform.LocalContext.current), color = MaterialTheme.colorScheme.error) }
    }
}

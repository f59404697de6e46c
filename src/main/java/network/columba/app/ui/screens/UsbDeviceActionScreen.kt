/*
 * Shows an attached USB device by name and vendor:product ID and offers its actions. Setup,
 * flashing and the Pyxis update are handed to the caller through callbacks, so the caller
 * navigates. Switching transport mode off is handled on this screen. That path runs through three
 * local states in order: confirmation, then progress, then result, each shown as its own dialog.
 * The disable call gets the progress and result states, so it is the one that moves the screen
 * from the progress dialog to the result dialog.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import network.columba.app.R
import network.columba.app.disableUsbTransport
import network.columba.app.ui.screens.flasher.steps.ProvisionOnlyButtonText

/**
 * Opened when a USB device is attached: what it is, with setting it up as an RNode interface,
 * flashing it or only putting it into TNC mode, updating a Pyxis ([pyxisVersion] is what it
 * answered), or switching a device that runs in TNC (transport) mode back to normal.
 */
@Composable
fun UsbDeviceActionScreen(
    usbDeviceId: Int,
    vendorId: Int,
    productId: Int,
    deviceName: String,
    pyxisVersion: String? = null,
    onNavigateBack: () -> Unit,
    onSetUpRNode: (Int, Int, Int, String) -> Unit = { _, _, _, _ -> },
    onFlashFirmware: (deviceId: Int, tncConfigOnly: Boolean) -> Unit = { _, _ -> },
    onUpdatePyxis: (Int) -> Unit = {},
) {
    // Read here during composition because composition locals can't be read inside the click
    // lambda or the coroutine that later needs the context.
    val context = LocalContext.current
    // The scope belongs to this composition, so leaving the screen cancels a disable call that is
    // still running.
    val scope = rememberCoroutineScope()
    val showDisableDialog = remember { mutableStateOf(false) }
    val isDisablingTransport = remember { mutableStateOf(false) }
    // Null means no result dialog; true or false picks the success or failure message shown at the
    // end of the disable flow.
    val disableTransportResult = remember { mutableStateOf<Boolean?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsUsbDeviceActionScreen.usbTitle,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = ComposableSingletonsUsbDeviceActionScreen.backIcon) },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(deviceName, style = MaterialTheme.typography.headlineSmall)
            // Each ID is shown as lower-case hex padded to at least four digits; for example
            // vendorId 4660 and productId 171 give "1234:00ab".
            Text("%04x:%04x".format(vendorId, productId), style = MaterialTheme.typography.bodySmall)
            // The Pyxis line and its update button appear only when a version string was passed;
            // an empty string still shows them.
            pyxisVersion?.let {
                Text("Pyxis $it", style = MaterialTheme.typography.bodyMedium)
                Button(onClick = { onUpdatePyxis(usbDeviceId) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.pyxis_update)) }
            }
            Button(onClick = { onSetUpRNode(usbDeviceId, vendorId, productId, deviceName) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.usb_action_set_up_rnode))
            }
            // Both flash buttons use the same callback; false asks for a full flash and true for
            // TNC configuration only.
            OutlinedButton(onClick = { onFlashFirmware(usbDeviceId, false) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.flasher_flash)) }
            OutlinedButton(onClick = { onFlashFirmware(usbDeviceId, true) }, modifier = Modifier.fillMaxWidth()) { ProvisionOnlyButtonText() }
            // This only opens the confirmation dialog; nothing is sent to the device until the
            // user confirms.
            OutlinedButton(onClick = { showDisableDialog.value = true }, modifier = Modifier.fillMaxWidth(), content = ComposableSingletonsUsbDeviceActionScreen.disableButtonText)
        }
    }
    // On confirm, the confirmation closes and the progress flag is set before the coroutine
    // starts, so the progress dialog appears at once rather than after the call begins work.
    if (showDisableDialog.value) {
        AlertDialog(
            onDismissRequest = { showDisableDialog.value = false },
            title = ComposableSingletonsUsbDeviceActionScreen.disableTitle,
            text = ComposableSingletonsUsbDeviceActionScreen.disableMessage,
            confirmButton = {
                TextButton(onClick = {
                    showDisableDialog.value = false
                    isDisablingTransport.value = true
                    scope.launch { disableUsbTransport(context, usbDeviceId, isDisablingTransport, disableTransportResult) }
                }, content = ComposableSingletonsUsbDeviceActionScreen.disableButtonText)
            },
            dismissButton = { TextButton(onClick = { showDisableDialog.value = false }, content = ComposableSingletonsUsbDeviceActionScreen.cancelButtonText) },
        )
    }
    // Dismissing does nothing and the confirm slot is empty, so the user can't close this dialog;
    // it stays until isDisablingTransport turns false, and here only disableUsbTransport holds
    // that state.
    if (isDisablingTransport.value) {
        AlertDialog(
            onDismissRequest = {},
            title = ComposableSingletonsUsbDeviceActionScreen.disablingTitle,
            text = {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    CircularProgressIndicator()
                    ComposableSingletonsUsbDeviceActionScreen.disablingProgressRow()
                }
            },
            confirmButton = ComposableSingletonsUsbDeviceActionScreen.emptyContent,
        )
    }
    // On success, OK also leaves the screen; on failure the user stays and can retry. Dismissing
    // without pressing OK clears the result but never navigates.
    disableTransportResult.value?.let { ok ->
        AlertDialog(
            onDismissRequest = { disableTransportResult.value = null },
            text = { Text(stringResource(if (ok) R.string.usb_action_disabled else R.string.usb_action_disable_failed)) },
            confirmButton = {
                TextButton(onClick = {
                    disableTransportResult.value = null
                    if (ok) onNavigateBack()
                }, content = ComposableSingletonsUsbDeviceActionScreen.okButtonText)
            },
        )
    }
}

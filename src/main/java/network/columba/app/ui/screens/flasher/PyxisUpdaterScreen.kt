/*
 * Loads a Pyxis firmware package, from the URI it was opened with or from a picked file, and
 * installs it on a chosen USB device. Loading, the device list, progress and errors all come from
 * the view model's state. Only the install confirmation is kept locally. The install button needs
 * both a package and a device, and it opens the confirmation first; only confirming calls
 * startFlashing.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens.flasher

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.ui.screens.flasher.steps.DeviceCard
import network.columba.app.ui.screens.flasher.steps.PickZipButtonText
import network.columba.app.viewmodel.PyxisUpdaterViewModel

/** Installs a Pyxis firmware package, received as a message attachment or picked as a ZIP file, on a USB device. */
@Composable
fun PyxisUpdaterScreen(
    onNavigateBack: () -> Unit,
    initialPackageUri: String? = null,
    initialDeviceId: Int? = null,
    viewModel: PyxisUpdaterViewModel = hiltViewModel(),
) {
    // Delegated, so each read of state gets the latest value and triggers recomposition when it
    // changes.
    val state by viewModel.state.collectAsState()
    // Each effect reruns only when its own parameter changes, not on every recomposition.
    LaunchedEffect(initialPackageUri) { loadPackageFromUri(initialPackageUri, viewModel) }
    LaunchedEffect(initialDeviceId) { selectInitialDevice(initialDeviceId, viewModel) }
    // Kept with remember only, so an open confirmation closes if the activity is recreated.
    val confirming = remember { mutableStateOf(false) }
    // A cancelled picker returns null and nothing is loaded.
    val zipPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let(viewModel::loadPackage) }
    val title = stringResource(R.string.pyxis_update_title)
    Scaffold(
        topBar = { TopAppBar(title = { Text(title) }, navigationIcon = { IconButton(onClick = onNavigateBack, content = ComposableSingletons.lambda_2) }) },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.pyxis_update_description))
            OutlinedButton(onClick = { zipPicker.launch(arrayOf("application/zip", "application/octet-stream")) }) { PickZipButtonText() }
            if (state.isLoadingPackage) CircularProgressIndicator()
            // The verification notes appear once a package has been loaded.
            state.firmwarePackage?.let {
                Text(stringResource(R.string.pyxis_update_verify_title))
                Text(stringResource(R.string.pyxis_update_verify_body))
            }
            // The selection handler is built once per composition and shared by every device card.
            val onSelect = onSelectDevice(viewModel)
            state.devices.forEach { device -> DeviceCard(device, device.deviceId == state.selectedDevice?.deviceId) { onSelect(device) } }
            val refresh = stringResource(R.string.pyxis_update_usb_refresh)
            OutlinedButton(onClick = onRefreshDevices(viewModel)) { Text(refresh) }
            // Progress and its message are shown only while flashing.
            if (state.isFlashing) {
                LinearProgressIndicator(progress = { state.progress / 100f }, modifier = Modifier.fillMaxWidth())
                state.message?.let { Text(it.asString()) }
            }
            if (state.isComplete) {
                Text(stringResource(R.string.pyxis_update_installed))
                Text(stringResource(R.string.pyxis_update_installed_body))
            }
            val install = stringResource(R.string.pyxis_update_flash_usb)
            // Enabled only with a package, a selected device and no flash running; pressing it
            // opens the confirmation and starts nothing by itself.
            Button(
                onClick = { confirming.value = true },
                enabled = state.firmwarePackage != null && state.selectedDevice != null && !state.isFlashing,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(install) }
        }
    }
    // Confirming closes the dialog before starting the flash, so the dialog is gone while the
    // install runs.
    if (confirming.value) {
        val confirmTitle = stringResource(R.string.pyxis_update_confirm_title)
        val confirmBody = stringResource(R.string.pyxis_update_confirm_body)
        val installLabel = stringResource(R.string.pyxis_update_install)
        val cancelLabel = stringResource(R.string.pyxis_update_cancel)
        AlertDialog(
            onDismissRequest = { confirming.value = false },
            title = { Text(confirmTitle) },
            text = { Text(confirmBody) },
            confirmButton = {
                TextButton(onClick = {
                    confirming.value = false
                    viewModel.startFlashing()
                }) { Text(installLabel) }
            },
            dismissButton = { TextButton(onClick = { confirming.value = false }) { Text(cancelLabel) } },
        )
    }
    // Any error in state opens this dialog.
    state.error?.let { error ->
        val failedTitle = stringResource(R.string.pyxis_update_failed_title)
        val okLabel = stringResource(R.string.pyxis_update_ok)
        // The same handler serves both dismissing the dialog and pressing OK, so either one clears
        // the error.
        val clear = onClearError(viewModel)
        AlertDialog(
            onDismissRequest = clear,
            title = { Text(failedTitle) },
            text = { Text(error.asString()) },
            confirmButton = { TextButton(onClick = clear) { Text(okLabel) } },
        )
    }
}

/*
 * Runs a firmware flasher as a step machine driven by the view model's FlasherStep. The step's
 * state value picks which section is shown. Buttons call view-model methods that move the step
 * forward. Once the step reaches FLASH_PROGRESS, the screen stays on. The back arrow and a cancel
 * dialog guard against leaving while a flash runs. TncConfiguration reads the same state object
 * and is shown from two places: after detection in configuration-only mode, and after a successful
 * flash.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens.flasher

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.rns.host.flasher.FirmwareSource
import network.columba.app.rns.host.flasher.FrequencyBand
import network.columba.app.ui.screens.flasher.steps.DeviceCard
import network.columba.app.ui.screens.flasher.steps.FlashProgressStepDispose
import network.columba.app.ui.screens.flasher.steps.Frequency433Label
import network.columba.app.ui.screens.flasher.steps.Frequency868Label
import network.columba.app.ui.screens.flasher.steps.PickZipButtonText
import network.columba.app.ui.screens.flasher.steps.WillDownloadAtFlashText
import network.columba.app.ui.screens.flasher.steps.bwKhzLabel
import network.columba.app.ui.screens.flasher.steps.crLabel
import network.columba.app.ui.screens.flasher.steps.frequencyMhzLabel
import network.columba.app.ui.screens.flasher.steps.sfLabel
import network.columba.app.ui.screens.flasher.steps.standaloneNoteText
import network.columba.app.ui.screens.flasher.steps.txPowerDbmLabel
import network.columba.app.viewmodel.FlashResult
import network.columba.app.viewmodel.FlasherStep
import network.columba.app.viewmodel.FlasherUiState
import network.columba.app.viewmodel.FlasherViewModel
import network.columba.app.viewmodel.refreshDevices

/**
 * The RNode firmware flasher, one step at a time: pick the USB device, let it be detected, choose a
 * firmware package (a ZIP file, or a download when flashing starts), follow the progress, then write
 * the TNC radio configuration. [tncConfigOnly] goes from detection straight to the configuration.
 */
@Composable
fun FlasherScreen(
    onNavigateBack: () -> Unit,
    preselectedUsbDeviceId: Int? = null,
    tncConfigOnly: Boolean = false,
    skipDetection: Boolean = false,
    viewModel: FlasherViewModel = hiltViewModel(),
) {
    // Read once here so the progress step can get the Activity window from it.
    val context = LocalContext.current
    // The State object is kept as well as its value, so helpers given it read the latest state
    // rather than this composition's snapshot.
    val state = viewModel.state.collectAsState()
    val s = state.value
    // Reruns only when either flag changes; configuration-only mode is applied before
    // skip-detection.
    LaunchedEffect(tncConfigOnly, skipDetection) {
        enableTncConfigOnly(tncConfigOnly, viewModel)
        enableSkipDetection(skipDetection, viewModel)
    }
    // Keyed on the device list, so preselection is tried again each time the list changes, for
    // example after a refresh adds the wanted device.
    LaunchedEffect(s.connectedDevices) { selectPreselectedDevice(preselectedUsbDeviceId, viewModel, state) }
    val zipPicker =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                viewModel.selectFirmwareSource(FirmwareSource.Custom)
                viewModel.setCustomFirmwareUri(uri)
            }
        }
    val title = stringResource(R.string.flasher_title)
    // The back arrow does not leave while isFlashing is set; it opens the cancel confirmation
    // instead.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(
                        onClick = { if (s.isFlashing) viewModel.showCancelConfirmation(true) else onNavigateBack() },
                        content = ComposableSingletons.lambda_2,
                    )
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Exactly one section is composed, chosen by currentStep.
            when (s.currentStep) {
                FlasherStep.DEVICE_SELECTION -> {
                    Text(stringResource(R.string.flasher_select_device))
                    // With no devices the hint is shown, and Next stays disabled because nothing
                    // can be selected.
                    if (s.connectedDevices.isEmpty()) Text(stringResource(R.string.flasher_no_devices))
                    s.connectedDevices.forEach { device ->
                        DeviceCard(device, device.deviceId == s.selectedDevice?.deviceId) { viewModel.selectDevice(device) }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        val refresh = stringResource(R.string.flasher_refresh)
                        OutlinedButton(onClick = { viewModel.refreshDevices() }) { Text(refresh) }
                        val next = stringResource(R.string.flasher_next)
                        Button(onClick = viewModel::proceedFromDeviceSelection, enabled = s.selectedDevice != null) { Text(next) }
                    }
                }
                FlasherStep.DEVICE_DETECTION -> {
                    if (s.isDetecting) CircularProgressIndicator()
                    s.detectionError?.let { Text(it.asString()) }
                    // Null parts are dropped before joining, so a board with no known firmware
                    // version shows only its display name.
                    s.detectedInfo?.let { info -> Text(listOfNotNull(info.board.displayName, info.firmwareVersion).joinToString(" ")) }
                    // Nothing is offered while detection runs. Afterwards, configuration-only mode
                    // shows the TNC form here; otherwise Next leads to firmware selection, even
                    // when detection reported an error.
                    if (!s.isDetecting && s.tncConfigOnly) {
                        TncConfiguration(state, viewModel)
                    } else if (!s.isDetecting) {
                        val next = stringResource(R.string.flasher_next)
                        Button(onClick = { viewModel.goToStep(FlasherStep.FIRMWARE_SELECTION) }) { Text(next) }
                    }
                }
                FlasherStep.FIRMWARE_SELECTION -> {
                    s.selectedBoard?.let { Text(it.displayName) }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each band button is disabled while its own band is selected, so only the
                        // other band can be chosen; if no band is selected, both are enabled.
                        OutlinedButton(onClick = { viewModel.selectBand(FrequencyBand.BAND_868_915) }, enabled = s.selectedBand != FrequencyBand.BAND_868_915) { Frequency868Label() }
                        OutlinedButton(onClick = { viewModel.selectBand(FrequencyBand.BAND_433) }, enabled = s.selectedBand != FrequencyBand.BAND_433) { Frequency433Label() }
                    }
                    // Files reported only as generic binary data can be picked too, not just files
                    // typed as ZIP.
                    OutlinedButton(onClick = { zipPicker.launch(arrayOf("application/zip", "application/octet-stream")) }) { PickZipButtonText() }
                    val custom = s.selectedFirmwareSource == FirmwareSource.Custom
                    // The file name appears only while the custom source is selected; a URI with
                    // no last path segment shows an empty name.
                    s.customFirmwareUri?.takeIf { custom }?.let { Text(it.lastPathSegment.orEmpty()) }
                    if (!custom) WillDownloadAtFlashText()
                    val flash = stringResource(R.string.flasher_flash)
                    // Flashing needs a board, plus a picked file when the source is custom; for
                    // example a board with a custom source but no URI keeps the button disabled.
                    Button(
                        onClick = viewModel::startFlashing,
                        enabled = s.selectedBoard != null && (!custom || s.customFirmwareUri != null),
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text(flash) }
                }
                FlasherStep.FLASH_PROGRESS -> {
                    // If the context is not an Activity, the window is null and the keep-screen-on
                    // flag is not set.
                    val window = (context as? Activity)?.window
                    // The flag is added when this step enters composition; the returned disposable
                    // runs when the step leaves or the window changes.
                    DisposableEffect(window) {
                        window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        FlashProgressStepDispose(window)
                    }
                    // flashProgress is on a 0 to 100 scale; 45 becomes 0.45 for the indicator.
                    LinearProgressIndicator(progress = { s.flashProgress / 100f }, modifier = Modifier.fillMaxWidth())
                    Text(stringResource(R.string.flasher_progress, s.flashProgress))
                    (if (s.isProvisioning) s.provisioningMessage else s.flashMessage)?.let { Text(it.asString()) }
                    // Shown when the device must be reset by hand; the button tells the view model
                    // the user has done it.
                    if (s.needsManualReset) {
                        s.resetMessage?.let { Text(it.asString()) }
                        Button(onClick = viewModel::onDeviceResetConfirmed, content = ComposableSingletons.lambda_3)
                    }
                }
                FlasherStep.COMPLETE -> {
                    // A null or other result shows no message.
                    when (val result = s.flashResult) {
                        is FlashResult.Success -> Text(stringResource(R.string.flasher_complete, result.deviceInfo?.firmwareVersion.orEmpty()))
                        is FlashResult.Failure -> Text(result.error.asString())
                        else -> Unit
                    }
                    // The TNC form appears only after a successful flash.
                    if (s.flashResult is FlashResult.Success) TncConfiguration(state, viewModel)
                    val done = stringResource(R.string.flasher_done)
                    // Done resets the flasher through the view model and stays on this screen.
                    OutlinedButton(onClick = { viewModel.reset() }) { Text(done) }
                }
            }
        }
    }
    // Confirming closes the dialog and navigates back; this code makes no other call to the view
    // model.
    if (s.showCancelConfirmation) {
        AlertDialog(
            onDismissRequest = { viewModel.showCancelConfirmation(false) },
            title = ComposableSingletons.lambda_7,
            text = ComposableSingletons.lambda_8,
            confirmButton = {
                TextButton(onClick = {
                    viewModel.showCancelConfirmation(false)
                    onNavigateBack()
                }, content = ComposableSingletons.lambda_5)
            },
            dismissButton = { TextButton(onClick = { viewModel.showCancelConfirmation(false) }, content = ComposableSingletons.lambda_6) },
        )
    }
    // Any error in state opens this dialog; dismissing it and pressing its button both clear the
    // error.
    s.error?.let { error ->
        AlertDialog(
            onDismissRequest = viewModel::clearError,
            title = ComposableSingletons.lambda_4,
            text = { Text(error.asString()) },
            confirmButton = { TextButton(onClick = viewModel::clearError, content = ComposableSingletons.lambda_3) },
        )
    }
}

/** The radio settings the device keeps when it runs as a TNC, and the button that writes them. */
@Composable
private fun ColumnScope.TncConfiguration(
    state: State<FlasherUiState>,
    viewModel: FlasherViewModel,
) {
    // Reads the value at call time, so the form follows the current state, not the caller's
    // snapshot.
    val s = state.value
    Text(stringResource(R.string.flasher_tnc_title))
    standaloneNoteText()
    // Each field updates one value through a named argument and keeps the typed text as it is;
    // this form does no checking of the values.
    OutlinedTextField(s.tncFrequencyMhz, { viewModel.updateTncFields(frequencyMhz = it) }, Modifier.fillMaxWidth(), label = frequencyMhzLabel, singleLine = true)
    OutlinedTextField(s.tncBandwidthKhz, { viewModel.updateTncFields(bandwidthKhz = it) }, Modifier.fillMaxWidth(), label = bwKhzLabel, singleLine = true)
    OutlinedTextField(s.tncSpreadingFactor, { viewModel.updateTncFields(spreadingFactor = it) }, Modifier.fillMaxWidth(), label = sfLabel, singleLine = true)
    OutlinedTextField(s.tncCodingRate, { viewModel.updateTncFields(codingRate = it) }, Modifier.fillMaxWidth(), label = crLabel, singleLine = true)
    OutlinedTextField(s.tncTxPower, { viewModel.updateTncFields(txPower = it) }, Modifier.fillMaxWidth(), label = txPowerDbmLabel, singleLine = true)
    if (s.tncConfiguring) CircularProgressIndicator()
    s.tncConfigError?.let { Text(it.asString()) }
    if (s.tncConfigComplete) Text(stringResource(R.string.flasher_tnc_done))
    val apply = stringResource(R.string.flasher_tnc_apply)
    // Disabled while a configuration is being written, so this button can't start a second one at
    // the same time.
    Button(onClick = viewModel::applyTncConfiguration, enabled = !s.tncConfiguring, modifier = Modifier.fillMaxWidth()) { Text(apply) }
}

/*
 * Runs a multi-step RNode setup wizard whose state lives in the injected RNodeWizardViewModel: the
 * screen collects that state and rebuilds the title, the bottom action bar and the current step
 * body from it on every change. Navigation arguments are pushed into the view model through keyed
 * LaunchedEffects (transport mode, edit or pairing-repair setup, device preselection, LoRa
 * preselection), and user actions go back to it as method calls. Completion is signalled by the
 * saveSuccess flag, which triggers onComplete, and error fields in the state raise dismissible
 * dialogs. In pairing-repair mode only an empty shell is drawn until the repair target has loaded.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens.rnode

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.ui.components.WizardBottomBar
import network.columba.app.viewmodel.RNodeWizardViewModel
import network.columba.app.viewmodel.WizardStep

/**
 * Main container for the RNode configuration wizard.
 * Shows a step indicator and animates between step content composables.
 *
 * @param editingInterfaceId If non-null, enter edit mode for the specified interface instead of add mode
 * @param repairPairing If true, enter pairing-repair mode for the interface being edited
 */
@Composable
fun RNodeWizardScreen(
    editingInterfaceId: Long? = null,
    repairPairing: Boolean = false,
    preselectedConnectionType: String? = null,
    preselectedUsbDeviceId: Int? = null,
    preselectedUsbVendorId: Int? = null,
    preselectedUsbProductId: Int? = null,
    preselectedUsbDeviceName: String? = null,
    preselectedLoraFrequency: Long? = null,
    preselectedLoraBandwidth: Int? = null,
    preselectedLoraSf: Int? = null,
    preselectedLoraCr: Int? = null,
    // True routes the wizard through the transport flow: the first step shows the configure-transport title
    // and the final action calls applyTransportMode() instead of saveConfiguration().
    transportMode: Boolean = false,
    onNavigateBack: () -> Unit,
    onComplete: () -> Unit,
    viewModel: RNodeWizardViewModel = hiltViewModel(),
) {
    // Because state is a delegated local, the back and click lambdas read the current value when
    // they run, not a copy taken at composition.
    val state by viewModel.state.collectAsState()

    // Apply transport mode before any edit/repair setup.
    LaunchedEffect(transportMode) {
        // A false argument makes no call, so the view model keeps whatever transport flag it
        // already holds.
        if (transportMode) {
            viewModel.setTransportMode(true)
        }
    }

    // Back gesture: on the first step leave the wizard; on later steps move back a wizard step (matching the in-screen arrow).
    BackHandler {
        // The handler is always enabled, so the system back gesture never bypasses the wizard's
        // own step history.
        if (state.currentStep == WizardStep.DEVICE_DISCOVERY) onNavigateBack() else viewModel.goToPreviousStep()
    }

    // Initialize edit/repair mode if editing existing interface.
    LaunchedEffect(editingInterfaceId, repairPairing) {
        // Pairing repair needs an interface id; with no id neither branch runs and the view model
        // stays in its default add mode.
        when {
            // Repair is checked first because its condition also satisfies the plain edit branch
            // below.
            repairPairing && editingInterfaceId != null -> viewModel.initializeFixPairingMode(editingInterfaceId)
            editingInterfaceId != null -> viewModel.initializeEditMode(editingInterfaceId)
        }
    }

    // In repair mode, until a repair target with a device name has loaded, render only a neutral shell
    // and skip the effects and steps below.
    if (repairPairing && (!state.isPairingRepairMode || state.pairingRepairDeviceName.isNullOrBlank())) {
        // The shell has an empty title and empty body; its only action is the arrow, which leaves
        // the wizard rather than stepping back.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        IconButton(onClick = onNavigateBack) {
                            Icon(Icons.AutoMirrored.Default.ArrowBack, contentDescription = stringResource(R.string.rnode_wizard_back))
                        }
                    },
                )
            },
        ) { paddingValues ->
        }
        // Returning here keeps the effects below out of the composition while loading, so once the
        // repair target arrives they enter the composition and launch for the first time.
        return
    }

    // Pre-select the device passed in by the caller.
    LaunchedEffect(preselectedConnectionType, preselectedUsbDeviceId) {
        // The effect is keyed only on connection type and device id, so a change to vendor id,
        // product id or name alone does not re-run it.
        if (preselectedConnectionType != null) {
            // The string "bluetooth" selects the Bluetooth path, which needs no ids; any other
            // type is treated as USB.
            if (preselectedConnectionType == "bluetooth") {
                viewModel.preselectBluetoothDevice()
            } else if (preselectedUsbDeviceId != null && preselectedUsbVendorId != null && preselectedUsbProductId != null) {
                preselectUsbDeviceIfComplete(
                    preselectedConnectionType,
                    preselectedUsbDeviceId,
                    preselectedUsbVendorId,
                    preselectedUsbProductId,
                    preselectedUsbDeviceName,
                    viewModel,
                )
            }
        }
    }

    // Pre-select LoRa parameters passed in by the caller.
    LaunchedEffect(preselectedLoraFrequency, preselectedLoraBandwidth, preselectedLoraSf, preselectedLoraCr) {
        // Spreading factor and coding rate are forwarded only alongside a frequency or bandwidth;
        // on their own they are ignored.
        if (preselectedLoraFrequency != null || preselectedLoraBandwidth != null) {
            viewModel.setPreselectedLoraParams(
                frequencyHz = preselectedLoraFrequency,
                bandwidthHz = preselectedLoraBandwidth,
                spreadingFactor = preselectedLoraSf,
                codingRate = preselectedLoraCr,
            )
        }
    }

    // Navigate back on save success.
    LaunchedEffect(state.saveSuccess) {
        // Keyed on the flag, so the effect fires when saveSuccess becomes true; a later change
        // back to false re-runs it but does nothing.
        if (state.saveSuccess) {
            // In transport mode the flag is cleared before leaving; in normal mode it stays set
            // and onComplete alone ends the wizard.
            if (state.transportMode) {
                viewModel.clearSaveSuccess()
            }
            onComplete()
        }
    }

    // The bottom bar shows progress from the enum order: the title when-expression has no else, so
    // WizardStep has exactly these five entries, and for example MODEM_PRESET is shown as index 2
    // of 5.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        when (state.currentStep) {
                            WizardStep.DEVICE_DISCOVERY -> {
                                // Title precedence is transport first, then repair, then edit, so
                                // a transport flow that is also editing still shows the transport
                                // title.
                                when {
                                    state.transportMode -> stringResource(R.string.rnode_wizard_title_configure_transport)
                                    state.isPairingRepairMode -> stringResource(R.string.rnode_wizard_repair_title)
                                    state.isEditMode -> stringResource(R.string.rnode_wizard_title_change_device)
                                    else -> stringResource(R.string.rnode_wizard_title_select_device)
                                }
                            }
                            WizardStep.REGION_SELECTION -> stringResource(R.string.rnode_wizard_title_choose_region)
                            WizardStep.MODEM_PRESET -> stringResource(R.string.rnode_wizard_modem_preset_title)
                            WizardStep.FREQUENCY_SLOT -> stringResource(R.string.rnode_wizard_slot_title)
                            // Only the final step varies its title by transport mode; the middle
                            // steps have fixed titles.
                            WizardStep.REVIEW_CONFIGURE -> {
                                if (state.transportMode) {
                                    stringResource(R.string.rnode_wizard_title_review_transport)
                                } else {
                                    stringResource(R.string.rnode_wizard_title_review)
                                }
                            }
                        },
                    )
                },
                navigationIcon = {
                    IconButton(onClick = {
                        if (state.currentStep == WizardStep.DEVICE_DISCOVERY) {
                            // This mirrors the BackHandler logic, so the arrow and the system
                            // gesture always behave the same way.
                            onNavigateBack()
                        } else {
                            viewModel.goToPreviousStep()
                        }
                    }) {
                        Icon(Icons.AutoMirrored.Default.ArrowBack, contentDescription = stringResource(R.string.rnode_wizard_back))
                    }
                },
            )
        },
        bottomBar = {
            WizardBottomBar(
                currentStepIndex = state.currentStep.ordinal,
                totalSteps = WizardStep.entries.size,
                primaryActionLabel =
                    when (state.currentStep) {
                        // The label order matches the final action: transport mode wins over edit
                        // mode, just as applyTransportMode is chosen over saveConfiguration below.
                        WizardStep.REVIEW_CONFIGURE -> {
                            when {
                                state.transportMode -> stringResource(R.string.rnode_wizard_btn_enable_transport)
                                state.isEditMode -> stringResource(R.string.rnode_wizard_btn_update)
                                else -> stringResource(R.string.rnode_wizard_btn_save)
                            }
                        }
                        else -> stringResource(R.string.rnode_wizard_btn_next)
                    },
                primaryActionEnabled = viewModel.canProceed(),
                primaryActionLoading = state.isSaving || state.transportConfiguring,
                onPrimaryAction = {
                    if (state.currentStep == WizardStep.REVIEW_CONFIGURE) {
                        // Final step: transport mode applies the transport settings; normal mode saves the config.
                        if (state.transportMode) {
                            viewModel.applyTransportMode()
                        } else {
                            viewModel.saveConfiguration()
                        }
                    } else {
                        // Only the final step saves or applies; every earlier step just advances,
                        // and canProceed, re-evaluated on each recomposition, gates the button.
                        viewModel.goToNextStep()
                    }
                },
                modifier = Modifier.navigationBarsPadding(), // Handle navigation bar insets
            )
        },
    ) { paddingValues ->
        AnimatedContent(
            targetState = state.currentStep,
            transitionSpec = {
                if (targetState.ordinal > initialState.ordinal) {
                    // Forward moves slide the new step in from the right by its full width while
                    // the old one leaves to the left; for example, going from ordinal 1 to 2 takes
                    // this branch.
                    slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
                } else {
                    // Backward moves mirror the forward slide, so returning from REVIEW_CONFIGURE
                    // to FREQUENCY_SLOT brings the earlier step in from the left.
                    slideInHorizontally { -it } togetherWith slideOutHorizontally { it }
                }
            },
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            label = "wizard_step",
        ) { step ->
            when (step) {
                // Every step body receives the same view model instance, so choices made in one
                // step are visible to the later steps and to the review.
                WizardStep.DEVICE_DISCOVERY -> {
                    DeviceDiscoveryStep(viewModel = viewModel)
                }
                WizardStep.REGION_SELECTION -> {
                    RegionSelectionStep(viewModel = viewModel)
                }
                WizardStep.MODEM_PRESET -> {
                    ModemPresetStep(viewModel = viewModel)
                }
                WizardStep.FREQUENCY_SLOT -> {
                    FrequencySlotStep(viewModel = viewModel)
                }
                WizardStep.REVIEW_CONFIGURE -> {
                    // The review step reads the accumulated state, while the final save or apply
                    // is triggered from the bottom bar rather than from the step itself.
                    ReviewConfigStep(viewModel = viewModel)
                }
            }
        }
    }

    // Show save errors; dismissing clears them.
    state.saveError?.let { errorText ->
        AlertDialog(
            onDismissRequest = { viewModel.clearSaveError() },
            title = { },
            text = { Text(errorText.resolve(LocalContext.current)) },
            confirmButton = {
                TextButton(onClick = { viewModel.clearSaveError() }) { }
            },
        )
    }

    // Show transport configuration errors; dismissing clears them.
    state.transportConfigError?.let { errorText ->
        AlertDialog(
            onDismissRequest = { viewModel.clearTransportConfigError() },
            title = { },
            text = { Text(errorText.resolve(LocalContext.current)) },
            confirmButton = {
                TextButton(onClick = { viewModel.clearTransportConfigError() }) { }
            },
        )
    }
}

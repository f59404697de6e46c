/*
 * Shows one interface's state from InterfaceStatsViewModel and reuses InterfaceManagementViewModel
 * for editing, finding the interface in that model's list by interfaceId. Optional values such as
 * RSSI and battery appear only when they are reported, and the stats map is listed entry by entry
 * through StatRow. Editing branches on type. RNode interfaces go to the wizard route, and all
 * others open InterfaceConfigDialog bound to the edit model's config state and its update, save
 * and hide actions.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.ui.components.InterfaceConfigDialog
import network.columba.app.viewmodel.InterfaceManagementViewModel
import network.columba.app.viewmodel.InterfaceStatsViewModel

/**
 * One interface's live statistics as the network stack reports them, with RSSI and battery for
 * an RNode, reconnect, and edit as the interface list edits. The view model reads the interface id
 * from the route; an interface that is gone offers only to go back.
 */
@Composable
fun InterfaceStatsScreen(
    interfaceId: Long,
    onNavigateBack: () -> Unit,
    onNavigateToRNodeWizard: (editingInterfaceId: Long) -> Unit = {},
    viewModel: InterfaceStatsViewModel = hiltViewModel(),
    editViewModel: InterfaceManagementViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val editState by editViewModel.state.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.interfaceConfig?.name ?: interfaceId.toString()) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The missing-interface button appears only once loading has finished with no config,
            // so a slow load is not mistaken for a removed interface.
            if (state.isLoading) CircularProgressIndicator()
            if (!state.isLoading && state.interfaceConfig == null) {
                OutlinedButton(onClick = onNavigateBack, content = `ComposableSingletons$InterfaceStatsScreenKt`.`lambda$_404297789`)
            }
            // RSSI and battery rows are drawn only when the values are non-null, for example -92
            // renders as "-92 dBm".
            state.rssi?.let { StatRow("RSSI", "$it dBm") }
            state.batteryPercent?.let { StatRow("Battery", "$it %") }
            // A null stats map counts as empty. Each entry becomes one row with its key as the
            // label and value.toString() as the value.
            state.stats.orEmpty().forEach { (key, value) -> StatRow(key, value.toString()) }
            // Shown only when the state reports that USB permission is needed. It triggers the
            // same reconnect action as the general button below it.
            if (state.needsUsbPermission) {
                OutlinedButton(onClick = viewModel::reconnect, enabled = !state.isReconnecting, content = `ComposableSingletons$InterfaceStatsScreenKt`.`lambda$_854882808`)
            }
            // Disabled while a reconnect is in progress, so taps cannot queue another one.
            OutlinedButton(onClick = viewModel::reconnect, enabled = !state.isReconnecting) { Text(stringResource(R.string.iface_stats_reconnect)) }
            // The edit button exists only when the management model's list holds an interface with
            // this id. Until that list loads, no edit button is shown.
            editState.interfaces.find { it.id == interfaceId }?.let { entity ->
                OutlinedButton(
                    onClick = { if (entity.type == "RNode") onNavigateToRNodeWizard(entity.id) else editViewModel.showEditDialog(entity) },
                    content = `ComposableSingletons$InterfaceStatsScreenKt`.`lambda$_1228438822`,
                )
            }
        }
    }
    // configState is collected only while the dialog is shown, so edits live in the edit model
    // until it is saved or hidden.
    if (editState.showDialog) {
        val config by editViewModel.configState.collectAsState()
        InterfaceConfigDialog(config, true, editViewModel::updateConfigState, editViewModel::saveConfig, editViewModel::hideDialog)
    }
}

/**
 * Draws a label on the left taking the remaining width, with the value at the right edge.
 */
@Composable
private fun StatRow(
    label: String,
    value: String,
) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

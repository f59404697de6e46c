/*
 * Builds the network status screen from two view models. DebugViewModel supplies service state,
 * hashes and interfaces and performs the shutdown, while SettingsViewModel drives the announce and
 * restart buttons. On first composition the screen asks the debug model to refresh and to load
 * identity data. After that it only renders the collected flows and forwards taps. A tap on an
 * interface card is handed to navigateToInterfaceStatsByName in a coroutine, and shutdown goes
 * through a confirmation dialog held in local state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.viewmodel.DebugViewModel
import network.columba.app.viewmodel.SettingsViewModel
import network.columba.app.viewmodel.triggerManualAnnounce

/**
 * The "Network Status" tab: whether the network service runs, the identity and destination
 * hashes, each interface with its state, and the table sizes; shutdown of the service.
 */
@Composable
fun IdentityScreen(
    onNavigateToInterfaceManagement: () -> Unit = {},
    onNavigateToInterfaceStats: (Long) -> Unit = {},
    onBackClick: (() -> Unit)? = null,
    viewModel: DebugViewModel = hiltViewModel(),
    settingsViewModel: SettingsViewModel = hiltViewModel(),
) {
    // Each flow is collected as Compose state, so any change in the settings or debug data
    // recomposes the screen.
    val settingsState by settingsViewModel.state.collectAsState()
    val debugInfo by viewModel.debugInfo.collectAsState()
    val identityHash by viewModel.identityHash.collectAsState()
    val destinationHash by viewModel.destinationHash.collectAsState()
    // Plain remember rather than rememberSaveable, so an open shutdown dialog closes if the screen
    // is recreated.
    var showShutdownDialog by remember { mutableStateOf(false) }
    // This scope is cancelled when the screen leaves composition, which also cancels an interface
    // lookup still running from a card tap.
    val scope = rememberCoroutineScope()
    // Keyed on the view model, so it runs once per view model instance rather than on every
    // recomposition. Identity data is loaded only after refreshDebugInfoOnStart returns.
    LaunchedEffect(viewModel) {
        refreshDebugInfoOnStart(viewModel)
        viewModel.loadIdentityData()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$IdentityScreenKt`.`lambda$-1711726604`,
                navigationIcon = { onBackClick?.let { IconButton(onClick = it, content = `ComposableSingletons$IdentityScreenKt`.`lambda$-1941651308`) } },
                actions = { IconButton(onClick = onNavigateToInterfaceManagement, content = `ComposableSingletons$IdentityScreenKt`.`lambda$2063305113`) },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // The filled or hollow dot comes only from isServiceRunning. The remaining
                    // lines still show whatever debugInfo last held.
                    Text(if (debugInfo.isServiceRunning) "● Running" else "○ Stopped", style = MaterialTheme.typography.titleMedium)
                    // The hash lines stay hidden while their values are null, for example before
                    // loadIdentityData has supplied them.
                    identityHash?.let { Text("Identity: $it", style = MaterialTheme.typography.bodySmall) }
                    destinationHash?.let { Text("LXMF: $it", style = MaterialTheme.typography.bodySmall) }
                    Text("Transport: ${debugInfo.transportEnabled}", style = MaterialTheme.typography.bodySmall)
                    // Worked example: the values 12, 30 and 2 render as "Paths 12 · Announces 30 ·
                    // Links 2".
                    Text(
                        "Paths ${debugInfo.pathTableSize} · Announces ${debugInfo.announceTableSize} · Links ${debugInfo.linkTableSize}",
                        style = MaterialTheme.typography.bodySmall,
                    )
                    debugInfo.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            }
            // There is one clickable card per interface, in the order debugInfo lists them. An
            // empty list leaves only the status card and the buttons.
            debugInfo.interfaces.forEach { info ->
                Card(onClick = { scope.launch { navigateToInterfaceStatsByName(viewModel, info, onNavigateToInterfaceStats) } }, modifier = Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp)) {
                        Text(info.name, style = MaterialTheme.typography.titleSmall)
                        Text(info.type, style = MaterialTheme.typography.bodySmall)
                        // Online uses a fixed colour and offline uses the theme's error colour, so
                        // the two states differ by colour as well as by text.
                        Text(if (info.online) "Online" else "Offline", color = if (info.online) Color(0xFF2E7D32) else MaterialTheme.colorScheme.error)
                        info.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    }
                }
            }
            // Disabled while an announce is in progress, so repeated taps can't start a second
            // one.
            Button(
                onClick = settingsViewModel::triggerManualAnnounce,
                enabled = !settingsState.isManualAnnouncing,
                content = `ComposableSingletons$IdentityScreenKt`.`lambda$547588060`,
            )
            // Shown only while the settings state reports success, so its lifetime is whatever the
            // settings model gives that flag.
            if (settingsState.showManualAnnounceSuccess) Text(stringResource(R.string.announce_sent_toast))
            // Restart is disabled while isRestarting is set, for the same reason announce is.
            OutlinedButton(onClick = settingsViewModel::requestRestart, enabled = !settingsState.isRestarting, content = `ComposableSingletons$IdentityScreenKt`.`lambda$919846192`)
            // This button only opens the dialog. The service is stopped solely by the dialog's
            // confirm action.
            OutlinedButton(onClick = { showShutdownDialog = true }, content = `ComposableSingletons$IdentityScreenKt`.`lambda$178173746`)
        }
    }

    // Confirm hides the dialog before calling shutdownService, so the dialog is gone even if the
    // service takes time to stop. Dismiss and cancel just clear the flag.
    if (showShutdownDialog) {
        AlertDialog(
            onDismissRequest = { showShutdownDialog = false },
            title = `ComposableSingletons$IdentityScreenKt`.`lambda$-1514083828`,
            text = `ComposableSingletons$IdentityScreenKt`.`lambda$171816107`,
            confirmButton = {
                TextButton(onClick = {
                    showShutdownDialog = false
                    viewModel.shutdownService()
                }, content = `ComposableSingletons$IdentityScreenKt`.`lambda$-1284637645`)
            },
            dismissButton = { TextButton(onClick = { showShutdownDialog = false }, content = `ComposableSingletons$IdentityScreenKt`.`lambda$2087162225`) },
        )
    }
}

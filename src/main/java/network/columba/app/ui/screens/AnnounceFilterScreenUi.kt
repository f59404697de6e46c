/*
 * Edits the announce filter settings, reading every value from SettingsViewModel.state and writing
 * each change back through the view model's setter extensions. Switch rows write as soon as they
 * are toggled. The hop limit is edited in a dialog that keeps its own draft text and writes only
 * on confirm. A notice appears at the top while the node hosts a shared instance and filtering
 * while hosting is off.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import network.columba.app.R
import network.columba.app.ui.screens.settings.cards.SettingsSwitchRow
import network.columba.app.viewmodel.SettingsViewModel
import network.columba.app.viewmodel.setAnnounceFilterAllowCalls
import network.columba.app.viewmodel.setAnnounceFilterAllowDiscovery
import network.columba.app.viewmodel.setAnnounceFilterEnabled
import network.columba.app.viewmodel.setAnnounceFilterMaxHops
import network.columba.app.viewmodel.setAnnounceFilterWhileHosting

/**
 * Which announces the node passes on while it hosts a shared instance: on or off, while hosting,
 * calls, interface discovery, the custom aspects, and the hop limit.
 */
@Composable
fun AnnounceFilterScreen(
    onBackClick: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // Each row shows the collected state, so a switch moves only after the view model emits the
    // new value.
    val state by viewModel.state.collectAsState()
    // Used only by the allow-calls switch, whose setter is called inside a coroutine, unlike the
    // other setters.
    val scope = rememberCoroutineScope()
    // Draft edits live in the dialog; this flag only opens and closes it.
    var showHopsDialog by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsAnnounceFilterScreenKt.`lambda$1742111188`,
                navigationIcon = { IconButton(onClick = onBackClick, content = ComposableSingletonsAnnounceFilterScreenKt.`lambda$_1929515724`) },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The notice appears only while hosting a shared instance with filtering while hosting
            // turned off.
            if (state.isHostingSharedInstance && !state.announceFilterWhileHosting) {
                Column(content = ComposableSingletonsAnnounceFilterScreenKt.`lambda$_209707584`)
            }
            SettingsSwitchRow(stringResource(R.string.announce_filter_enabled), state.announceFilterEnabled, viewModel::setAnnounceFilterEnabled)
            SettingsSwitchRow(stringResource(R.string.announce_filter_while_hosting), state.announceFilterWhileHosting, viewModel::setAnnounceFilterWhileHosting)
            // Unlike its neighbours, this setter runs inside scope.launch.
            SettingsSwitchRow(stringResource(R.string.announce_filter_allow_calls), state.announceFilterAllowCalls) { scope.launch { viewModel.setAnnounceFilterAllowCalls(it) } }
            SettingsSwitchRow(stringResource(R.string.announce_filter_allow_discovery), state.announceFilterAllowDiscovery, viewModel::setAnnounceFilterAllowDiscovery)
            // Custom aspects are listed read-only, one line each; an empty list adds nothing.
            state.announceFilterCustomAspects.forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
            // The label box takes the remaining width, so the hop button stays at the end of the
            // row.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) { ComposableSingletonsAnnounceFilterScreenKt.`lambda$1387391919`() }
                // Shows the current limit; tapping it opens the dialog.
                TextButton(onClick = { showHopsDialog = true }) { Text(state.announceFilterMaxHops.toString()) }
            }
        }
    }
    // The dialog sits outside the Scaffold, so it overlays the whole screen.
    if (showHopsDialog) {
        // The draft is remembered inside the if, so it is created on each open and starts from the
        // current limit, discarding text from an earlier cancelled edit.
        var hops by remember { mutableStateOf(state.announceFilterMaxHops.toString()) }
        // Input keeps digits only, so typing "3a1" leaves "31". On confirm, toIntOrNull gives null
        // for empty text or a number beyond Int range; nothing is written in that case, but the
        // dialog still closes.
        AlertDialog(
            onDismissRequest = { showHopsDialog = false },
            title = ComposableSingletonsAnnounceFilterScreenKt.`lambda$_134746080`,
            text = { OutlinedTextField(value = hops, onValueChange = { hops = it.filter(Char::isDigit) }, singleLine = true) },
            confirmButton = {
                TextButton(onClick = {
                    hops.toIntOrNull()?.let(viewModel::setAnnounceFilterMaxHops)
                    showHopsDialog = false
                }, content = ComposableSingletonsAnnounceFilterScreenKt.`lambda$1396726727`)
            },
            dismissButton = { TextButton(onClick = { showHopsDialog = false }, content = ComposableSingletonsAnnounceFilterScreenKt.`lambda$2071886853`) },
        )
    }
}

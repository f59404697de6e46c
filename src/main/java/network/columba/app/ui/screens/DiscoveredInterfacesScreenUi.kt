/*
 * Shows the interfaces discovered on the network, read from the view model's state flow, along
 * with a discovery switch and an autoconnect count stepper. Toggle and count changes go to the
 * view model, and while its state reports pending changes or a pending discovery restart, an apply
 * button is shown. Each list row comes from DiscoveredInterfaceItemContent, which is handed the
 * view model, both navigation callbacks, the context and the clipboard. The three action classes
 * implement () -> Unit, so they can serve directly as a card's button callbacks. The TCP action
 * needs a reachable host and the RNode action a frequency, and each returns without navigating
 * when its value is missing.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.Icons
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.rns.api.model.DiscoveredInterface
import network.columba.app.viewmodel.DiscoveredInterfacesViewModel

/**
 * Interfaces other nodes announce on the network: each with where it is reachable and how far,
 * with actions to add it as a TCP client, copy its parameters, or set up an RNode with them.
 */
@Composable
fun DiscoveredInterfacesScreen(
    onBackClick: () -> Unit,
    onNavigateToTcpClientWizard: (String, String, String?, String?, String?) -> Unit = { _, _, _, _, _ -> },
    onNavigateToRNodeWizardWithParams: (String, String, String?, Boolean) -> Unit = { _, _, _, _ -> },
    viewModel: DiscoveredInterfacesViewModel = hiltViewModel(),
) {
    // Context and clipboard are CompositionLocals, so they are read here in composition and passed
    // on as plain values to the row content.
    val context = LocalContext.current
    val state by viewModel.state.collectAsState()
    val clipboardManager = LocalClipboardManager.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$DiscoveredInterfacesScreenKt`.`lambda$349646256`,
                navigationIcon = { IconButton(onClick = onBackClick, content = `ComposableSingletons$DiscoveredInterfacesScreenKt`.`lambda$_1995241200`) },
                actions = { IconButton(onClick = viewModel::refresh, content = `ComposableSingletons$DiscoveredInterfacesScreenKt`.`lambda$_551841981`) },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.iface_disc_enable_discovery), Modifier.weight(1f))
                // The new checked value is ignored: only the click is reported, and
                // onToggleDiscovery decides the new state.
                Switch(checked = state.discoverInterfacesEnabled, onCheckedChange = { viewModel.onToggleDiscovery() })
            }
            // The count stepper is shown only while discovery is on.
            if (state.discoverInterfacesEnabled) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.iface_disc_autoconnect_count), Modifier.weight(1f))
                    // No bound is checked here: at a count of 0 this sends -1 to
                    // onAutoconnectCountChanged, and the plus button likewise sends count + 1 with
                    // no upper limit.
                    IconButton(onClick = { viewModel.onAutoconnectCountChanged(state.autoconnectCount - 1) }) {
                        Icon(Icons.Default.Remove, contentDescription = stringResource(R.string.iface_disc_autoconnect_fewer))
                    }
                    Text(state.autoconnectCount.toString())
                    IconButton(onClick = { viewModel.onAutoconnectCountChanged(state.autoconnectCount + 1) }) {
                        Icon(Icons.Default.Add, contentDescription = stringResource(R.string.iface_disc_autoconnect_more))
                    }
                }
            }
            // Shown while either flag is set. It is disabled during an apply, so a second tap
            // cannot start another apply before the first finishes.
            if (state.hasPendingChanges || state.discoveryRestartPending) {
                Button(onClick = viewModel::onApplyPendingChanges, enabled = !state.isApplyingChanges, modifier = Modifier.padding(horizontal = 16.dp),
                    content = `ComposableSingletons$DiscoveredInterfacesScreenKt`.`lambda$928988852`)
            }
            if (state.interfaces.isEmpty()) {
                Column(Modifier.fillMaxSize().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally,
                    content = `ComposableSingletons$DiscoveredInterfacesScreenKt`.`lambda$_6037932`)
            } else {
                val items = state.interfaces
                // Built on each recomposition from the current list. The LazyColumn calls it with
                // its LazyItemScope as receiver and the row index.
                val itemContent =
                    DiscoveredInterfaceItemContent(items, viewModel, onNavigateToTcpClientWizard, context, clipboardManager, onNavigateToRNodeWizardWithParams)
                LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The key joins name and index, e.g. "Home/2", so two interfaces with the same
                    // name still get distinct keys. Because the index is part of the key, a row
                    // that moves position gets a new key.
                    items(items.size, key = { index -> items[index].name + "/" + index }) { index -> itemContent.invoke(this, index) }
                }
            }
        }
    }
}

/** One discovered interface: name, type, reach, hops and distance, with its actions. */
@Composable
internal fun DiscoveredInterfaceCard(
    iface: DiscoveredInterface,
    distance: Double?,
    isAutoconnected: Boolean,
    onLoadTcpWizard: () -> Unit,
    onCopyInterface: () -> Unit,
    onAutoFillRNodeWizard: () -> Unit,
) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(iface.name, style = MaterialTheme.typography.titleMedium)
            Text(iface.type, style = MaterialTheme.typography.bodySmall)
            // The host is shown with the port appended when the port is known, e.g. host and 4242
            // give "host:4242". Without a host there is no line, even if a port is known.
            iface.reachableOn?.let { Text(it + (iface.port?.let { port -> ":$port" } ?: ""), style = MaterialTheme.typography.bodySmall) }
            // Shown only when a hop count is announced.
            iface.hops?.let { Text(stringResource(R.string.iface_disc_hops, it), style = MaterialTheme.typography.bodySmall) }
            // Shows one decimal, e.g. 12.345 becomes "12.3 km". format uses the default locale, so
            // the decimal separator may be a comma.
            distance?.let { Text("%.1f km".format(it), style = MaterialTheme.typography.bodySmall) }
            // Marks the interfaces the view model reports as autoconnected.
            if (isAutoconnected) Text(stringResource(R.string.iface_disc_autoconnected), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The TCP button needs a host and the RNode button a frequency, matching the early
                // returns in their actions; copy is offered for every card.
                if (iface.reachableOn != null) OutlinedButton(onClick = onLoadTcpWizard, content = `ComposableSingletons$DiscoveredInterfacesScreenKt`.`lambda$_362143972`)
                if (iface.frequency != null) TextButton(onClick = onAutoFillRNodeWizard, content = `ComposableSingletons$DiscoveredInterfacesScreenKt`.`lambda$470134209`)
            }
            TextButton(onClick = onCopyInterface, content = `ComposableSingletons$DiscoveredInterfacesScreenKt`.`lambda$_440223293`)
        }
    }
}

/** Opens the TCP client wizard with the interface's host, port, name and network name/key. */
internal class TcpClientWizardAction(
    private val iface: DiscoveredInterface,
    private val reachableOn: String?,
    private val onNavigateToTcpClientWizard: (String, String, String?, String?, String?) -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // With no host there is nothing to connect to, so the action returns without navigating.
        val host = reachableOn ?: return
        // The port defaults to 4242 when none is announced and is passed as text, like the host.
        // Name, network name and key go through as they are and may be null.
        onNavigateToTcpClientWizard(host, (iface.port ?: 4242).toString(), iface.name, iface.ifacNetname, iface.ifacNetkey)
    }
}

/** Copies the interface's parameters, one "key = value" a line, as an interface config snippet. */
internal class CopyInterfaceAction(
    private val context: Context,
    private val iface: DiscoveredInterface,
    private val clipboardManager: ClipboardManager,
) : () -> Unit {
    override fun invoke() {
        // listOfNotNull drops each unknown field, so only the section header and type line are
        // always present. For example, an interface with only a host and port gives four lines.
        val lines =
            listOfNotNull(
                "[[${iface.name}]]",
                "  type = ${iface.type}",
                iface.reachableOn?.let { "  target_host = $it" },
                iface.port?.let { "  target_port = $it" },
                iface.frequency?.let { "  frequency = $it" },
                iface.bandwidth?.let { "  bandwidth = $it" },
                iface.spreadingFactor?.let { "  spreadingfactor = $it" },
                iface.codingRate?.let { "  codingrate = $it" },
                iface.ifacNetname?.let { "  network_name = $it" },
                iface.ifacNetkey?.let { "  passphrase = $it" },
            )
        // Lines are joined with "\n", with no trailing newline. This replaces whatever the
        // clipboard held.
        clipboardManager.setText(AnnotatedString(lines.joinToString("\n")))
        // The toast gives feedback, since copying changes nothing on screen.
        Toast.makeText(context, context.getString(R.string.iface_disc_copied), Toast.LENGTH_SHORT).show()
    }
}

/**
 * Opens the RNode wizard with the interface's LoRa settings: name, frequency in Hz,
 * "bandwidth,spreadingFactor,codingRate" (null when unknown), and true for "from discovery".
 */
internal class RNodeWizardAction(
    private val onNavigateToRNodeWizardWithParams: (String, String, String?, Boolean) -> Unit,
    private val iface: DiscoveredInterface,
) : () -> Unit {
    override fun invoke() {
        // Without a frequency there is no RNode setup, so the action returns without navigating.
        val frequency = iface.frequency ?: return
        // The LoRa string is built only when all three values are known, e.g. 125000, 8 and 5 give
        // "125000,8,5". If any value is null, the whole string is null rather than partial.
        val lora = listOf(iface.bandwidth, iface.spreadingFactor, iface.codingRate).takeIf { params -> params.all { it != null } }?.joinToString(",")
        onNavigateToRNodeWizardWithParams(iface.name, frequency.toString(), lora, true)
    }
}

@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens.tcpclient

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.data.model.TcpCommunityServer
import network.columba.app.ui.screens.settings.cards.SettingsSwitchRow
import network.columba.app.viewmodel.TcpClientWizardState
import network.columba.app.viewmodel.TcpClientWizardStep
import network.columba.app.viewmodel.TcpClientWizardViewModel

/**
 * Adds a TCP client interface in two steps: pick a server (or enter one), then review and save.
 * Opened from a discovered interface, the host, port and name come prefilled.
 */
@Composable
fun TcpClientWizardScreen(
    onNavigateBack: () -> Unit,
    onComplete: () -> Unit = onNavigateBack,
    initialHost: String? = null,
    initialPort: String? = null,
    initialName: String? = null,
    servers: List<TcpCommunityServer> = emptyList(),
    viewModel: TcpClientWizardViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val state by viewModel.state.collectAsState()
    LaunchedEffect(initialHost, initialPort, initialName) {
        if (initialHost != null) viewModel.setInitialValues(initialName.orEmpty(), initialHost, initialPort?.toIntOrNull() ?: 4242)
    }
    LaunchedEffect(state.saveSuccess) { if (state.saveSuccess) onComplete() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.interfaceName.ifBlank { "TCP" }) },
                navigationIcon = {
                    IconButton(
                        onClick = { if (state.currentStep == TcpClientWizardStep.REVIEW_CONFIGURE) viewModel.goBack() else onNavigateBack() },
                        content = `ComposableSingletons$TcpClientWizardScreenKt`.`lambda$642367309`,
                    )
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            when (state.currentStep) {
                TcpClientWizardStep.SERVER_SELECTION ->
                    ServerSelectionStep(servers, state.selectedServer, viewModel::selectServer, viewModel::goToReview)
                TcpClientWizardStep.REVIEW_CONFIGURE -> ReviewConfigureStep(state, viewModel)
            }
        }
    }
    state.saveError?.let { error ->
        AlertDialog(
            onDismissRequest = viewModel::clearSaveError,
            title = `ComposableSingletons$TcpClientWizardScreenKt`.`lambda$1348408847`,
            text = { Text(error.resolve(context)) },
            confirmButton = { TextButton(onClick = viewModel::clearSaveError, content = `ComposableSingletons$TcpClientWizardScreenKt`.`lambda$1656874550`) },
        )
    }
}

/** The known servers to pick from, or "custom" (none selected) to enter one by hand. */
@Composable
fun ServerSelectionStep(
    servers: List<TcpCommunityServer>,
    selectedServer: TcpCommunityServer?,
    onSelect: (TcpCommunityServer?) -> Unit,
    onContinue: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.weight(1f)) {
            item {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.tcp_wizard_custom_server)) },
                    leadingContent = { RadioButton(selected = selectedServer == null, onClick = { onSelect(null) }) },
                    modifier = Modifier.clickable { onSelect(null) },
                )
            }
            items(servers) { server ->
                ListItem(
                    headlineContent = { Text(server.name) },
                    supportingContent = { Text("${server.host}:${server.port}") },
                    leadingContent = { RadioButton(selected = selectedServer == server, onClick = { onSelect(server) }) },
                    modifier = Modifier.clickable { onSelect(server) },
                )
            }
            item(content = `ComposableSingletons$ServerSelectionStepKt`.`lambda$1140415106`)
        }
        Button(onClick = onContinue, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(R.string.tcp_wizard_next)) }
    }
}

/** Name, host, port, bootstrap-only and SOCKS proxy of the new interface, then save. */
@Composable
fun ReviewConfigureStep(
    state: TcpClientWizardState,
    viewModel: TcpClientWizardViewModel,
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(state.interfaceName, viewModel::updateInterfaceName, Modifier.fillMaxWidth(), label = `ComposableSingletons$ReviewConfigureStepKt`.`lambda$1928544938`, singleLine = true)
        OutlinedTextField(state.targetHost, viewModel::updateTargetHost, Modifier.fillMaxWidth(), label = `ComposableSingletons$ReviewConfigureStepKt`.`lambda$_1490541485`,
            placeholder = `ComposableSingletons$ReviewConfigureStepKt`.`lambda$_2058513708`, singleLine = true)
        OutlinedTextField(state.targetPort, viewModel::updateTargetPort, Modifier.fillMaxWidth(), label = `ComposableSingletons$ReviewConfigureStepKt`.`lambda$_1254371662`,
            placeholder = `ComposableSingletons$ReviewConfigureStepKt`.`lambda$_1822343885`, singleLine = true)
        SettingsSwitchRow(stringResource(R.string.tcp_wizard_bootstrap_only), state.bootstrapOnly, viewModel::updateBootstrapOnly)
        SettingsSwitchRow(stringResource(R.string.tcp_wizard_socks_proxy), state.socksProxyEnabled, viewModel::updateSocksProxyEnabled)
        if (state.socksProxyEnabled) {
            OutlinedTextField(state.socksProxyHost, viewModel::updateSocksProxyHost, Modifier.fillMaxWidth(), label = `ComposableSingletons$ReviewConfigureStepKt`.`lambda$1336801018`,
                placeholder = `ComposableSingletons$ReviewConfigureStepKt`.`lambda$581035195`, singleLine = true)
            OutlinedTextField(state.socksProxyPort, viewModel::updateSocksProxyPort, Modifier.fillMaxWidth(), label = `ComposableSingletons$ReviewConfigureStepKt`.`lambda$_537074781`,
                placeholder = `ComposableSingletons$ReviewConfigureStepKt`.`lambda$_978557660`, singleLine = true)
        }
        Button(onClick = viewModel::saveConfiguration, enabled = !state.isSaving, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.tcp_wizard_save)) }
    }
}

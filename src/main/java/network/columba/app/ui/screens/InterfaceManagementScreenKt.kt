/*
 * Draws the list of configured network interfaces and the dialogs around it. The slot lambdas at
 * the top are read through @Composable getters and handed to Scaffold, IconButton, Button,
 * TextButton and AlertDialog slots. InterfaceManagementScreen collects state from
 * InterfaceManagementViewModel and InterfaceImportViewModel and sends user actions back as calls
 * on them, while navigation leaves through its callback parameters. Remembered local flags drive
 * the type picker, the delete confirmation and the import bookkeeping. The view model state drives
 * the apply banner, the progress and failure dialogs and the config dialog.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import network.columba.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch
import network.columba.app.ui.components.InterfaceConfigImportDialog
import network.columba.app.viewmodel.InterfaceImportViewModel
import network.columba.app.data.database.entity.InterfaceEntity
import network.columba.app.ui.components.InterfaceConfigDialog
import network.columba.app.viewmodel.InterfaceManagementViewModel

internal val interfaceManagementTitle
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_title))
  }

internal val backIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.ArrowBack,
      contentDescription = stringResource(R.string.back),
    )
  }

internal val addInterfaceIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.Add,
      contentDescription = stringResource(R.string.iface_mgmt_add_interface),
    )
  }

internal val applyRestartTitleText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_apply_restart))
  }

internal val applyRestartMessageText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_apply_restart_message))
  }

/**
 * The explicit RowScope receiver type is needed because Button and TextButton take their content
 * as RowScope.() -> Unit, so a plain () -> Unit lambda would not fit that slot.
 */
internal val applyRestartButtonLabel: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_apply_restart))
  }

internal val cancelButtonLabel: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.cancel))
  }

internal val grantLabel: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(
      text = stringResource(R.string.iface_grant),
      style = MaterialTheme.typography.labelSmall,
    )
  }

internal val repairRnodePairingText: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.repair_rnode_pairing))
  }

internal val editIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.Edit,
      contentDescription = null,
    )
  }

internal val editInterfaceText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.edit_interface))
  }

internal val contentCopyIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.ContentCopy,
      contentDescription = null,
    )
  }

internal val copyInterfaceConfigText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.copy_interface_config))
  }

internal val shareIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.Share,
      contentDescription = null,
    )
  }

internal val shareInterfaceConfigText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.share_interface_config))
  }

/**
 * The icon has a null contentDescription and uses the error colour, so it marks the row's delete
 * button as destructive without speaking a separate label.
 */
internal val deleteInterfaceIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.Delete,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.error,
    )
  }

internal val deleteInterfaceText
  @Composable get() = @Composable {
    Text(
      text = stringResource(R.string.delete_interface),
      color = MaterialTheme.colorScheme.error,
    )
  }

internal val warningIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.Warning,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.error,
    )
  }

internal val deleteTitleText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_delete_title))
  }

/**
 * Used as the confirm label of the delete dialog, whose click clears the pending entity before
 * deleting it.
 */
internal val deleteButtonLabel: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.delete))
  }

internal val dismissButtonLabel: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.cancel))
  }

// Slot content that intentionally renders nothing
internal val emptyContent
  @Composable get() = @Composable {
  }

/**
 * Shared by two places: it is the centred spinner while the interface list loads and the icon of
 * the non-dismissable applying dialog.
 */
internal val progressIndicator
  @Composable get() = @Composable {
    CircularProgressIndicator(modifier = Modifier.size(48.dp))
  }

internal val applyingTitleText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_applying_title))
  }

/**
 * Centres two lines of the applying message with an 8 dp gap, the second in the muted
 * onSurfaceVariant colour.
 */
internal val applyingColumn
  @Composable get() = @Composable {
    Column(
      modifier = Modifier.fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = stringResource(R.string.iface_mgmt_applying_restarting),
        style = MaterialTheme.typography.bodyLarge,
      )
      Spacer(modifier = Modifier.height(8.dp))
      Text(
        text = stringResource(R.string.iface_mgmt_applying_seconds),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
      )
    }
  }

/**
 * Tinted with the error colour; it is the icon of the dialog that shows applyError.
 */
internal val closeIcon
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.Close,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.error,
    )
  }

internal val applyFailedTitleText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_apply_failed_title))
  }

internal val okButtonLabel: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_ok))
  }

internal val selectTypeText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_select_type))
  }

// Slot content that intentionally renders nothing
internal val emptyContent2
  @Composable get() = @Composable {
  }

/**
 * Cancel label for the interface type picker; its click only closes the picker and opens nothing
 * else.
 */
internal val dismissButtonLabel2: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.cancel))
  }

internal val warningIcon2
  @Composable get() = @Composable {
    Icon(
      imageVector = Icons.Default.Warning,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.error,
    )
  }

internal val interfaceIssueText
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_mgmt_interface_issue))
  }

internal val okButtonLabel2: @Composable RowScope.() -> Unit
  @Composable get() = @Composable {
    Text(text = stringResource(R.string.iface_ok))
  }

// Slot content that intentionally renders nothing
internal val emptyContent3
  @Composable get() = @Composable {
  }

/**
 * The configured network interfaces: each with its state and an on/off switch, edit and delete;
 * pending changes are applied (restarting the network service) from the banner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InterfaceManagementScreen(
    onBackClick: () -> Unit,
    onInterfaceClick: (Long) -> Unit = {},
    onNavigateToDiscoveredInterfaces: () -> Unit = {},
    onNavigateToTcpClientWizard: () -> Unit = {},
    onNavigateToRNodeWizard: (editingInterfaceId: Long?) -> Unit = {},
    viewModel: InterfaceManagementViewModel = hiltViewModel(),
    importViewModel: InterfaceImportViewModel = hiltViewModel(),
) {
    // The State holder is kept as well as the delegated value because checkBlePermissionRequest
    // takes the holder itself rather than a snapshot.
    val stateHolder = viewModel.state.collectAsState()
    val state by stateHolder
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val importState = importViewModel.state.collectAsState()
    // A flag shared between openInterfaceImport and showInterfaceImportResult, so the effect that
    // reacts to a result and the button that opens the import see the same value.
    val importDialogReady = remember { mutableStateOf(false) }
    // Holds a config string between the result effect and the paste button; null is passed to
    // openInterfaceImport as "" through orEmpty.
    val pendingInterfaceConfig = remember { mutableStateOf<String?>(null) }
    // Keyed on resultMessage, so the effect restarts, cancelling any run in progress, each time a
    // different result message arrives.
    LaunchedEffect(importState.value.resultMessage) { showInterfaceImportResult(importDialogReady, importState, context, importViewModel, pendingInterfaceConfig) }
    // Keyed on importGeneration, so each new value reported by the import view model makes the
    // management view model refresh its pending changes once.
    LaunchedEffect(importState.value.importGeneration) { refreshPendingChangesOnImport(viewModel, importState) }
    // Back on the list from a wizard, the changes it left pending show.
    LaunchedEffect(Unit) { viewModel.refreshExternalPendingChanges() }
    // Called directly in the composable body, not inside an effect, so it runs again on every
    // recomposition of this screen.
    checkBlePermissionRequest(stateHolder)
    // The interface awaiting delete confirmation; a non-null value is what shows the confirmation
    // dialog at the end of this function.
    var interfaceToDelete by remember { mutableStateOf<InterfaceEntity?>(null) }
    var selectingType by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = interfaceManagementTitle,
                navigationIcon = { IconButton(onClick = onBackClick, content = backIcon) },
                actions = {
                    IconButton(onClick = onNavigateToDiscoveredInterfaces) { Icon(Icons.Default.Search, contentDescription = stringResource(R.string.iface_disc_title)) }
                    IconButton(onClick = { scope.launch { openInterfaceImport(importViewModel, pendingInterfaceConfig.value.orEmpty(), importDialogReady) } }) {
                        // The enclosing button launches openInterfaceImport in the remembered
                        // coroutine scope, so the work is cancelled if the screen leaves
                        // composition.
                        Icon(Icons.Default.ContentPaste, contentDescription = stringResource(R.string.interface_config_import_title))
                    }
                    IconButton(onClick = { selectingType = true }, content = addInterfaceIcon)
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The banner shows when either source has changes, e.g. a wizard left external changes
            // pending while pendingChanges is empty.
            if (state.pendingChanges.isNotEmpty() || state.hasExternalPendingChanges) {
                Card(Modifier.fillMaxWidth().padding(12.dp)) {
                    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.weight(1f)) { applyRestartMessageText() }
                        // Disabled while isApplying is true, so a second apply cannot start while
                        // the applying dialog is up.
                        Button(onClick = viewModel::applyChanges, enabled = !state.isApplying, content = applyRestartButtonLabel)
                    }
                }
            }
            // Keyed on the message, so a new success message restarts the dismiss timer while
            // recompositions with the same message keep the running one.
            state.successMessage?.let { message ->
                LaunchedEffect(message) { dismissSuccessMessageAfterDelay(viewModel::clearMessages) }
                Text(message.resolve(context), color = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
            }
            // Same timing rule as the success message: a different error restarts the
            // auto-dismiss, and clearMessages ends it.
            state.errorMessage?.let { message ->
                LaunchedEffect(message) { errorMessageAutoDismiss(viewModel::clearMessages) }
                Text(message.resolve(context), color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
            }
            // While loading, the spinner replaces the whole list, so no rows, switches or edit
            // buttons can be used.
            if (state.isLoading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { progressIndicator() }
            } else {
                // A plain column: the few rows are composed with the state that lists them, so an added row shows at once.
                Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Rows are emitted in list order with no key, so each row's remembered state
                    // follows its position rather than its interface id.
                    state.interfaces.forEach { entity ->
                        Card(onClick = { onInterfaceClick(entity.id) }, modifier = Modifier.fillMaxWidth()) {
                            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                                Column(Modifier.weight(1f)) {
                                    Text(entity.name, style = MaterialTheme.typography.titleMedium)
                                    Text(entity.type, style = MaterialTheme.typography.bodySmall)
                                    // Status and errors are looked up by entity.name, not id; with
                                    // no map entry for that name the line is simply left out, and
                                    // true shows "Online", false "Offline".
                                    state.interfaceOnlineStatus[entity.name]?.let { Text(if (it) "Online" else "Offline", style = MaterialTheme.typography.labelSmall) }
                                    state.interfaceErrors[entity.name]?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelSmall) }
                                }
                                // RNode interfaces edit through the RNode wizard with their id;
                                // every other type opens the in-screen edit dialog for that
                                // entity.
                                IconButton(onClick = { if (entity.type == "RNode") onNavigateToRNodeWizard(entity.id) else viewModel.showEditDialog(entity) }, content = editIcon)
                                IconButton(onClick = { interfaceToDelete = entity }, content = deleteInterfaceIcon)
                                // The switch shows entity.enabled, so it only moves when the view
                                // model publishes an updated entity after toggleInterface.
                                Switch(checked = entity.enabled, onCheckedChange = { viewModel.toggleInterface(entity.id, it) })
                            }
                        }
                    }
                }
            }
        }
    }
    // Each pair maps a label resource to the type string stored in the config; TCPClient and RNode
    // go to wizards, and the others open the add dialog.
    if (selectingType) {
        // The wizard types open their wizards; the others open the dialog with that type chosen.
        val types = listOf(
            R.string.interface_type_auto to "AutoInterface",
            R.string.interface_type_tcp_client to "TCPClient",
            R.string.interface_type_tcp_server to "TCPServer",
            R.string.interface_type_udp to "UDP",
            R.string.interface_type_ble to "AndroidBLE",
            R.string.interface_type_rnode to "RNode",
        )
        AlertDialog(
            onDismissRequest = { selectingType = false },
            title = selectTypeText,
            text = {
                Column {
                    // The picker is closed before branching, so it closes on every choice whether
                    // it navigates away or opens the add dialog.
                    types.forEach { (label, type) ->
                        TextButton(onClick = {
                            selectingType = false
                            when (type) {
                                "TCPClient" -> onNavigateToTcpClientWizard()
                                "RNode" -> onNavigateToRNodeWizard(null)
                                else -> {
                                    // The add dialog is opened first and the type copied into its
                                    // config after, e.g. picking UDP leaves the config with type =
                                    // "UDP".
                                    viewModel.showAddDialog()
                                    viewModel.updateConfigState { it.copy(type = type) }
                                }
                            }
                        }) { Text(stringResource(label)) }
                    }
                }
            },
            confirmButton = emptyContent2,
            dismissButton = { TextButton(onClick = { selectingType = false }, content = dismissButtonLabel2) },
        )
    }
    // onDismissRequest does nothing and the confirm slot is empty, so back presses and outside
    // taps cannot close the dialog while isApplying is true.
    if (state.isApplying) {
        AlertDialog(onDismissRequest = {}, icon = progressIndicator, title = applyingTitleText, text = applyingColumn, confirmButton = emptyContent)
    }
    // Both dismissing and pressing OK call clearMessages; the dialog stays up as long as
    // applyError is non-null.
    state.applyError?.let { error ->
        AlertDialog(
            onDismissRequest = viewModel::clearMessages,
            icon = closeIcon,
            title = applyFailedTitleText,
            text = { Text(error.resolve(context)) },
            confirmButton = { TextButton(onClick = viewModel::clearMessages, content = okButtonLabel) },
        )
    }
    // configState is collected only while the dialog shows; a non-null editingInterface tells the
    // dialog it is editing rather than adding.
    if (state.showDialog) {
        val config by viewModel.configState.collectAsState()
        InterfaceConfigDialog(config, state.editingInterface != null, viewModel::updateConfigState, viewModel::saveConfig, viewModel::hideDialog)
    }
    // Each action object wraps importViewModel, so closing, editing the text, toggling entries and
    // importing all go back to that view model.
    if (importState.value.isOpen) {
        InterfaceConfigImportDialog(
            importState.value,
            InterfaceImportCloseAction(importViewModel),
            InterfaceImportUpdateTextAction(importViewModel),
            InterfaceImportToggleAction(importViewModel),
            ImportSelectedAction(importViewModel),
        )
    }
    // The captured entity keeps its id for deleteInterface even though interfaceToDelete is
    // cleared first to close the dialog.
    interfaceToDelete?.let { entity ->
        AlertDialog(
            onDismissRequest = { interfaceToDelete = null },
            icon = warningIcon,
            title = deleteTitleText,
            text = { Text(entity.name) },
            confirmButton = {
                TextButton(onClick = {
                    interfaceToDelete = null
                    viewModel.deleteInterface(entity.id)
                }, content = deleteButtonLabel)
            },
            dismissButton = { TextButton(onClick = { interfaceToDelete = null }, content = dismissButtonLabel) },
        )
    }
}

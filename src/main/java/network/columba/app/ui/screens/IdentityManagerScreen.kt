/*
 * Manages the local identities from three view-model flows: the identity list, the active
 * identity, and a UI state that reports the results of operations. Each action opens its own
 * dialog through a piece of remembered state, such as the identity being renamed or deleted, a
 * picked import file, or flags for create and paste. Each dialog's confirm clears that state
 * before calling the view model. File export runs in two steps: handleUiState reacts to UI state
 * changes and is given the save launcher, whose result copies the view model's exported URI to the
 * chosen file. A shared key reaches the paste dialog through prefillPasteKey, which is given that
 * dialog's text and visibility states.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.FileOpen
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.viewmodel.IdentityManagerViewModel

/**
 * The local identities: switch to, rename, export or delete one, create a new one, or import one from a file or
 * its key as text ([prefilledBase32Key], shared to the app, opens the text import filled in).
 */
@Composable
fun IdentityManagerScreen(
    onBackClick: () -> Unit,
    prefilledBase32Key: String? = null,
    viewModel: IdentityManagerViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val identities by viewModel.identities.collectAsState()
    val activeIdentity by viewModel.activeIdentity.collectAsState()
    // Collected as a plain value only to key the LaunchedEffect below.
    val uiState by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // null means no rename dialog is open. Holding the entity itself gives the dialog the current
    // name and the hash to rename.
    var renaming by remember { mutableStateOf<LocalIdentityEntity?>(null) }
    var deleting by remember { mutableStateOf<LocalIdentityEntity?>(null) }
    var creating by remember { mutableStateOf(false) }
    // The same flow is collected again as a State object, so handleUiState can read the current
    // value at the time it runs, not the one captured when the effect started.
    val uiStateHolder = viewModel.uiState.collectAsState()
    // Holds the text of an exported key: non-null shows it in a dialog, and null hides the dialog.
    val showExportTextDialog = remember { mutableStateOf<String?>(null) }
    val snackbarScope = rememberCoroutineScope()
    // The save picker creates a generic binary document, and its result handler copies the
    // exported identity there.
    val exportSaveLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { destination ->
            val source = viewModel.exportedIdentityUri
            // Copies only when a destination was chosen (it is null when the picker is cancelled)
            // and the view model still holds an exported source URI.
            if (destination != null && source != null) viewModel.saveExportedIdentityToFile(source, destination)
        }
    val showPasteKeyDialog = remember { mutableStateOf(false) }
    // The paste dialog's starting text: a shared key, or empty, since the toolbar's paste button
    // resets it to "" before opening.
    val pasteKeyInitialValue = remember { mutableStateOf("") }
    var importUri by remember { mutableStateOf<Uri?>(null) }
    // Picking a file only records its URI; the name dialog below does the import. A cancelled
    // picker gives null, which shows no dialog.
    val importFileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { importUri = it }
    // Runs again whenever the prefilled key changes, including on first composition with null.
    LaunchedEffect(prefilledBase32Key) { prefillPasteKey(prefilledBase32Key, pasteKeyInitialValue, showPasteKeyDialog) }
    // Restarts whenever the UI state value changes. An equal value does not restart it, so each
    // distinct state is handled once.
    LaunchedEffect(uiState) {
        handleUiState(snackbarHostState, context, viewModel, exportSaveLauncher, snackbarScope, uiStateHolder, showExportTextDialog)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.identity_manager_title)) },
                navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) } },
                actions = {
                    IconButton(onClick = { importFileLauncher.launch(arrayOf("*/*")) }) { Icon(Icons.Default.FileOpen, contentDescription = stringResource(R.string.identity_manager_import_file)) }
                    IconButton(onClick = {
                        pasteKeyInitialValue.value = ""
                        showPasteKeyDialog.value = true
                    }) { Icon(Icons.Default.ContentPaste, contentDescription = stringResource(R.string.identity_manager_import_text)) }
                    IconButton(onClick = { creating = true }) { Icon(Icons.Default.Add, contentDescription = stringResource(R.string.identity_manager_create)) }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        val itemContent =
            IdentityListItemContent(
                identities,
                activeIdentity,
                { viewModel.switchToIdentity(it.identityHash) },
                { renaming = it },
                { viewModel.exportIdentity(it.identityHash) },
                { viewModel.exportIdentityAsText(it.identityHash) },
                { deleting = it },
            )
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // Keyed by identity hash, so rows keep their state as identities are added, removed or
            // reordered. LazyColumn throws if two items share a key.
            items(identities.size, key = { identities[it].identityHash }) { index -> itemContent.invoke(this, index) }
        }
    }
    // The exported key is shown as text, and the only button just closes the dialog.
    showExportTextDialog.value?.let { text ->
        AlertDialog(
            onDismissRequest = { showExportTextDialog.value = null },
            title = { Text(stringResource(R.string.identity_manager_export_text)) },
            text = { Text(text) },
            confirmButton = { TextButton(onClick = { showExportTextDialog.value = null }) { Text(stringResource(R.string.cancel)) } },
        )
    }
    if (creating) {
        // The name arrives trimmed and non-blank from NameDialog. The flag is cleared before the
        // create call.
        NameDialog(stringResource(R.string.identity_manager_create), "", { creating = false }) {
            creating = false
            viewModel.createNewIdentity(it)
        }
    }
    // A picked file opens a name dialog. Confirming passes both the URI and the typed name to the
    // import, and the URI is cleared on confirm or dismiss.
    importUri?.let { uri ->
        NameDialog(stringResource(R.string.identity_manager_import_file), "", { importUri = null }) {
            importUri = null
            viewModel.importIdentity(uri, it)
        }
    }
    if (showPasteKeyDialog.value) {
        // Key and name arrive trimmed, and the confirm button is only enabled when both are
        // non-blank.
        PasteKeyDialog(pasteKeyInitialValue.value, { showPasteKeyDialog.value = false }) { key, name ->
            showPasteKeyDialog.value = false
            viewModel.importIdentityFromText(key, name)
        }
    }
    renaming?.let { identity ->
        NameDialog(stringResource(R.string.identity_manager_rename), identity.displayName, { renaming = null }) {
            renaming = null
            viewModel.renameIdentity(identity.identityHash, it)
        }
    }
    // Delete asks for confirmation, showing the identity's name. IdentityCard does not offer
    // delete for the active identity.
    deleting?.let { identity ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            title = { Text(stringResource(R.string.identity_manager_delete)) },
            text = { Text(identity.displayName) },
            confirmButton = {
                TextButton(onClick = {
                    deleting = null
                    viewModel.deleteIdentity(identity.identityHash)
                }) { Text(stringResource(R.string.delete)) }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/**
 * A one-line name prompt shared by create, file import and rename. Confirm is enabled only for
 * non-blank text and passes the text trimmed, so "  Work " becomes "Work".
 */
@Composable
private fun NameDialog(
    title: String,
    initial: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // remember has no key, so initial is read only when the dialog enters composition; changing
    // initial while it is open does not reset the field.
    var name by remember { mutableStateOf(initial) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true) },
        confirmButton = { TextButton(onClick = { onConfirm(name.trim()) }, enabled = name.isNotBlank()) { Text(stringResource(R.string.contacts_save)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/** The text import: the identity's key as base32 text and the name to keep it under. */
@Composable
private fun PasteKeyDialog(
    initialKey: String,
    onDismiss: () -> Unit,
    onConfirm: (String, String) -> Unit,
) {
    // Both fields start from their initial values only when the dialog enters composition.
    var key by remember { mutableStateOf(initialKey) }
    var name by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.identity_manager_import_text)) },
        text = {
            Column {
                // The key field is not single-line, so long base32 text wraps instead of scrolling
                // sideways.
                OutlinedTextField(value = key, onValueChange = { key = it }, label = { Text(stringResource(R.string.identity_manager_key_label)) })
                OutlinedTextField(value = name, onValueChange = { name = it }, label = { Text(stringResource(R.string.onboarding_identity_label)) }, singleLine = true)
            }
        },
        confirmButton = { TextButton(onClick = { onConfirm(key.trim(), name.trim()) }, enabled = key.isNotBlank() && name.isNotBlank()) { Text(stringResource(R.string.contacts_save)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/** One local identity: its name and hash, marked when active; switch, rename, export, delete (when not active). */
@Composable
internal fun IdentityCard(
    identity: LocalIdentityEntity,
    isActive: Boolean,
    onSwitchClick: () -> Unit,
    onRenameClick: () -> Unit,
    onExportFileClick: () -> Unit,
    onExportTextClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // Each card keeps its own menu state, so only the tapped card's menu opens.
    var menuExpanded by remember { mutableStateOf(false) }
    // Tapping the card switches to that identity, including the active one, which calls
    // switchToIdentity again. The active card gets the primary container colour.
    Card(
        onClick = onSwitchClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = if (isActive) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant),
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(identity.displayName, style = MaterialTheme.typography.titleMedium)
                // Shows the first 16 characters of the hash; a shorter hash is shown whole.
                Text(identity.identityHash.take(16), style = MaterialTheme.typography.bodySmall)
                if (isActive) Text(stringResource(R.string.identity_manager_active), style = MaterialTheme.typography.labelSmall)
            }
            Box {
                TextButton(onClick = { menuExpanded = true }) { Text("⋮") }
                // Each item closes the menu before running its action. For the active card the
                // delete pair becomes null and listOfNotNull drops it, leaving three items.
                DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                    // The active identity is not deleted: the stack runs it, so another is switched to first.
                    listOfNotNull(
                        R.string.identity_manager_rename to onRenameClick,
                        R.string.identity_manager_export_file to onExportFileClick,
                        R.string.identity_manager_export_text to onExportTextClick,
                        (R.string.identity_manager_delete to onDeleteClick).takeUnless { isActive },
                    ).forEach { (label, action) ->
                        DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = {
                            menuExpanded = false
                            action()
                        })
                    }
                }
            }
        }
    }
}

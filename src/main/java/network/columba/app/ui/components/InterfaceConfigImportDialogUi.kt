/*
 * Compose UI for importing Reticulum-style interface configs from pasted text. The import dialog
 * renders whatever the caller's view-model state holds and reports every user action back through
 * callbacks: text edits and pastes go to onTextChange, item taps go to onToggle with the item's
 * list index, and the confirm button goes to onImport. The caller is expected to reparse the text
 * and send back a new state, which redraws the list of found items. The suggestion card summarises
 * already-parsed configs and leaves opening the dialog to onAdd. The two extension functions at
 * the end build the type and endpoint text that both the rows and the card show.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.SettingsInputAntenna
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import network.columba.app.R
import network.columba.app.data.config.InterfaceConfigCodec
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.viewmodel.InterfaceImportViewModel

/**
 * "Import interface config" dialog.
 *
 * Holds no state of its own; everything it shows comes from the
 * [InterfaceImportViewModel.State] passed in by the caller.
 */
@Composable
@Suppress("LongMethod")
fun InterfaceConfigImportDialog(
    state: InterfaceImportViewModel.State,
    onDismiss: () -> Unit,
    onTextChange: (String) -> Unit,
    onToggle: (Int) -> Unit,
    onImport: () -> Unit,
) {
    // The clipboard manager comes from the composition, so it is the one for the window hosting
    // this dialog.
    val clipboard = LocalClipboardManager.current
    // This is read during composition and only decides whether the paste buttons are offered; the
    // click handlers read the clipboard again, so they paste what is on it at click time.
    val hasClipboard = clipboard.getText()?.text?.isNotBlank() == true

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onImport, enabled = state.canImport) {
                // While an import runs, a small spinner takes the place of the Add icon and its
                // spacer. Whether the button is enabled depends only on state.canImport.
                if (state.isImporting) {
                    CircularProgressIndicator(
                        modifier = Modifier.width(16.dp),
                        strokeWidth = 2.dp,
                    )
                } else {
                    Icon(Icons.Default.Add, contentDescription = null)
                    Spacer(Modifier.width(4.dp))
                }
                // Zero and one selected items both use the singular label; for example,
                // selectedCount 3 picks the plural string with 3 filled in.
                val addLabel =
                    if (state.selectedCount <= 1) {
                        stringResource(R.string.interface_config_import_add_one)
                    } else {
                        stringResource(R.string.interface_config_import_add_many, state.selectedCount)
                    }
                Text(addLabel)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.action_cancel))
            }
        },
        icon = { Icon(Icons.Default.SettingsInputAntenna, contentDescription = null) },
        title = { Text(stringResource(R.string.interface_config_import_title)) },
        text = {
            Column(
                modifier =
                    Modifier
                        .heightIn(max = 480.dp)
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    stringResource(R.string.interface_config_import_explainer),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )

                // The field is fully controlled: it shows state.text, and each keystroke only
                // reaches the caller through onTextChange, so typing has no effect until the state
                // comes back updated.
                OutlinedTextField(
                    value = state.text,
                    onValueChange = onTextChange,
                    label = { Text(stringResource(R.string.interface_config_import_text_label)) },
                    placeholder = { Text(stringResource(R.string.interface_config_import_text_placeholder)) },
                    modifier = Modifier.fillMaxWidth(),
                    trailingIcon = {
                        IconButton(
                            onClick = { clipboard.getText()?.text?.let(onTextChange) },
                            enabled = hasClipboard,
                        ) {
                            // The paste icon sends the whole clipboard text to onTextChange,
                            // replacing the field's contents rather than inserting at the cursor.
                            Icon(
                                Icons.Default.ContentPaste,
                                contentDescription = stringResource(R.string.interface_config_import_paste_button),
                            )
                        }
                    },
                    maxLines = 8,
                    minLines = 5,
                )

                // This larger paste shortcut appears only while the field is blank and the
                // clipboard has non-blank text, so it goes away as soon as anything has been
                // entered.
                if (hasClipboard && state.text.isBlank()) {
                    // The handler passes nothing to onTextChange when the clipboard no longer
                    // holds text by the time of the click.
                    TextButton(onClick = { clipboard.getText()?.text?.let(onTextChange) }) {
                        Icon(Icons.Default.ContentPaste, contentDescription = null)
                        Spacer(Modifier.width(4.dp))
                        Text(stringResource(R.string.interface_config_import_paste_clipboard))
                    }
                }

                // This shows while the caller is still comparing the parsed configs against
                // existing ones. It also holds back the "none found" message below.
                if (state.isLoadingExisting) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        CircularProgressIndicator(
                            modifier = Modifier.width(18.dp).padding(end = 8.dp),
                        )
                        Text(
                            stringResource(R.string.interface_config_import_checking),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }

                // Errors and warnings are shown as plain lines in the order the state lists them;
                // errors in the error colour, warnings muted.
                state.errors.forEach { error ->
                    Text(
                        text = error,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error,
                    )
                }

                state.warnings.forEach { warning ->
                    Text(
                        text = warning,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }

                // There are three outcomes: found items get a header and one row each; blank text
                // shows nothing; non-blank text with no items shows "none found" only once the
                // existing-config check is finished.
                if (state.items.isNotEmpty()) {
                    HorizontalDivider()
                    // The item count uses the singular string for exactly one item, and the plural
                    // string with the number otherwise.
                    val countLabel =
                        if (state.items.size == 1) {
                            stringResource(R.string.interface_config_import_found_one)
                        } else {
                            stringResource(R.string.interface_config_import_found_many, state.items.size)
                        }
                    Text(countLabel, style = MaterialTheme.typography.titleSmall)
                    // The index passed to onToggle is the item's position in state.items, so the
                    // caller must resolve it against that same list.
                    state.items.forEachIndexed { index, item ->
                        ImportItemRow(item = item, onToggle = { onToggle(index) })
                    }
                } else if (state.text.isNotBlank() && !state.isLoadingExisting) {
                    Text(
                        stringResource(R.string.interface_config_import_none_found),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        },
    )
}

/**
 * Draws one found config as a card: a checkbox, the config name, its type and endpoint, and any
 * notes. Tapping the card or the checkbox both call the same onToggle, so either one flips the
 * selection once.
 */
@Composable
private fun ImportItemRow(
    item: InterfaceImportViewModel.ImportItem,
    onToggle: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle),
        colors =
            CardDefaults.cardColors(
                containerColor =
                    if (item.duplicate) {
                        // Duplicates are drawn on the same surface colour at 55% alpha so they
                        // look faded next to new items.
                        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.55f)
                    } else {
                        MaterialTheme.colorScheme.surfaceVariant
                    },
            ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Checkbox(
                checked = item.selected,
                onCheckedChange = { onToggle() },
            )
            // The top padding lines the name up with the checkbox, since the row aligns its
            // children to the top rather than the centre.
            Column(modifier = Modifier.padding(top = 10.dp, end = 8.dp)) {
                Text(
                    text = item.config.name,
                    style = MaterialTheme.typography.titleSmall,
                    textDecoration = if (item.duplicate) TextDecoration.LineThrough else null,
                )
                // Example: a TCP client row reads "TCP client · <host>:<port>", built by the two
                // extension functions below.
                Text(
                    text = "${item.config.importTypeLabel()} · ${item.config.endpointSummary()}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The duplicate note wins over the renamed note, so a duplicate that was also
                // renamed shows only the duplicate note. A renamed item shows its originalName.
                if (item.duplicate) {
                    Text(
                        stringResource(R.string.interface_config_import_duplicate),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.tertiary,
                    )
                } else if (item.wasRenamed) {
                    Text(
                        stringResource(
                            R.string.interface_config_import_renamed,
                            item.originalName,
                        ),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // Per-item warnings come after the duplicate or renamed note, one line each.
                item.warnings.forEach { warning ->
                    Text(
                        text = warning,
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }
}

/**
 * Compact card announcing the interface configs found in [parsed], with a
 * button that calls [onAdd]. Shows nothing when [parsed] is empty.
 */
@Composable
fun InterfaceConfigSuggestionCard(
    parsed: List<InterfaceConfigCodec.ParsedInterface>,
    onAdd: () -> Unit,
) {
    // Returning early means an empty list draws nothing at all, not even an empty surface.
    if (parsed.isEmpty()) return
    // Only the first parsed config is described by name; the rest are only counted.
    val first = parsed.first().config
    // For example, 3 parsed configs give extra = 2, and 1 gives 0, which adds no suffix.
    val extra = parsed.size - 1
    Surface(
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.secondaryContainer,
        tonalElevation = 2.dp,
        modifier = Modifier.padding(top = 6.dp).width(280.dp),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Default.SettingsInputAntenna,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSecondaryContainer,
                    modifier = Modifier.width(20.dp),
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.interface_config_detected_title),
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                )
            }
            Text(
                text = first.name,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                modifier = Modifier.padding(top = 6.dp),
            )
            Text(
                text =
                    buildString {
                        append(first.importTypeLabel())
                        append(" · ")
                        append(first.endpointSummary())
                        // The count suffix gives lines such as "UDP · listen … · +2" when two more
                        // configs follow the first.
                        if (extra > 0) append(" · +").append(extra)
                    },
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.75f),
            )
            // The card does no importing itself; onAdd is left to open the review flow, for
            // example the dialog above.
            TextButton(onClick = onAdd, modifier = Modifier.padding(top = 4.dp)) {
                Text(stringResource(R.string.interface_config_import_review_action))
            }
        }
    }
}

/**
 * The when has no else branch, so each InterfaceConfig subtype must be listed here. An RNode
 * counts as WiFi only when connectionMode is exactly "tcp"; any other mode gives plain "RNode".
 */
fun InterfaceConfig.importTypeLabel(): String =
    when (this) {
        is InterfaceConfig.RNode -> if (connectionMode == "tcp") "RNode · WiFi" else "RNode"
        is InterfaceConfig.AndroidBLE -> "Bluetooth LE"
        is InterfaceConfig.TCPClient -> "TCP client"
        is InterfaceConfig.TCPServer -> "TCP server"
        is InterfaceConfig.UDP -> "UDP"
        is InterfaceConfig.AutoInterface -> "Auto Discovery"
    }

/**
 * The RNode case prefers tcpHost with tcpPort when tcpHost is non-null. Otherwise it uses
 * targetDeviceName, or "device" if that is blank. Blank BLE device names and blank group IDs fall
 * back to fixed wording in the same way. UDP shows both directions, as in "listen <ip>:<port> →
 * <ip>:<port>".
 */
fun InterfaceConfig.endpointSummary(): String =
    when (this) {
        is InterfaceConfig.RNode ->
            tcpHost?.let { "$it:$tcpPort" } ?: targetDeviceName.ifBlank { "device" }
        is InterfaceConfig.AndroidBLE -> deviceName.ifBlank { "local radio" }
        is InterfaceConfig.TCPClient -> "$targetHost:$targetPort"
        is InterfaceConfig.TCPServer -> "listen $listenIp:$listenPort"
        is InterfaceConfig.UDP -> "listen $listenIp:$listenPort → $forwardIp:$forwardPort"
        is InterfaceConfig.AutoInterface -> groupId.ifBlank { "default group" }
    }

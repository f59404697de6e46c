/*
 * A dialog that confirms adding a contact. The nickname lives in local Compose state seeded from
 * initialName, and the text field edits it directly. Confirm trims it and passes null when nothing
 * is left, so "  Ann " arrives as "Ann" and "   " as null.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Confirms adding a scanned or linked contact: shows its hash, takes an optional nickname, and
 * calls [onConfirm] with the trimmed nickname (null when blank).
 */
@Composable
fun AddContactConfirmationDialog(
    destinationHash: String,
    initialName: String? = null,
    onConfirm: (String?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on destinationHash, so the nickname is reset to initialName when the dialog shows
    // another hash. Edits survive recomposition for the same hash, and a new initialName alone
    // does not reset them.
    var nickname by remember(destinationHash) { mutableStateOf(initialName.orEmpty()) }
    // Tapping outside or pressing back calls the same onDismiss as the dismiss button, so callers
    // handle a single close path.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = `ComposableSingletons$AddContactConfirmationDialogKt`.`lambda$_977281523`,
        title = `ComposableSingletons$AddContactConfirmationDialogKt`.`lambda$72587692`,
        text = {
            Column {
                Text(destinationHash, style = MaterialTheme.typography.bodySmall)
                // singleLine keeps line breaks out of the nickname before it is trimmed.
                OutlinedTextField(
                    value = nickname,
                    onValueChange = { nickname = it },
                    label = `ComposableSingletons$AddContactConfirmationDialogKt`.`lambda$_399001413`,
                    placeholder = `ComposableSingletons$AddContactConfirmationDialogKt`.`lambda$_1630293956`,
                    singleLine = true,
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(nickname.trim().ifEmpty { null }) }, content = `ComposableSingletons$AddContactConfirmationDialogKt`.`lambda$2067502291`)
        },
        dismissButton = { TextButton(onClick = onDismiss, content = `ComposableSingletons$AddContactConfirmationDialogKt`.`lambda$_127726575`) },
    )
}

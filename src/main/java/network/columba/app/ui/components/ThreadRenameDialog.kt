/*
 * Shows a dialog for renaming a thread, holding the edited text in local state and rebuilding the
 * save and reset rules from it on every recomposition. Each edit first passes renameInputAllowed
 * before it reaches state. threadRenameRules turns the stored title and the current input into a
 * ThreadRenameRules value, which drives the confirm button, the keyboard Done action and the reset
 * button. Focus moves to the text field once, when the dialog first composes.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import network.columba.app.R
import network.columba.app.data.util.ThreadPolicy

@Composable
fun ThreadRenameDialog(
    initialTitle: String,
    onConfirm: (String) -> Unit,
    onResetToAutomatic: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on initialTitle, so a new stored title resets the field; selecting the whole text
    // means the first keystroke replaces it.
    var title by remember(initialTitle) {
        mutableStateOf(TextFieldValue(initialTitle, TextRange(0, initialTitle.length)))
    }
    val text = title.text
    // Recomputed from the current text on every recomposition, so the enabled state of each button
    // follows each accepted edit.
    val rules = threadRenameRules(initialTitle, text)
    val focusRequester = remember { FocusRequester() }

    // The Unit key makes this run once while the dialog stays composed, not again after each edit.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    rules.saveValue?.let(onConfirm)
                },
                enabled = rules.canSave,
                content = `ComposableSingletons$ThreadRenameDialogKt`.`lambda$_258237705`,
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = `ComposableSingletons$ThreadRenameDialogKt`.`lambda$_522885195`)
        },
        title = `ComposableSingletons$ThreadRenameDialogKt`.`lambda$1985096464`,
        text = {
            Column {
                OutlinedTextField(
                    value = title,
                    onValueChange = { value ->
                        if (renameInputAllowed(text, value.text)) {
                            // A rejected edit leaves state unchanged, so the field keeps showing
                            // the previous text.
                            title = value
                        }
                    },
                    modifier = Modifier.focusRequester(focusRequester),
                    label = `ComposableSingletons$ThreadRenameDialogKt`.`lambda$_456130337`,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions =
                        KeyboardActions(
                            onDone = {
                                if (rules.canSave) {
                                    // Repeats the confirm button's guard, because Done can fire
                                    // even while that button is disabled.
                                    rules.saveValue?.let(onConfirm)
                                }
                            },
                        ),
                    singleLine = true,
                )
                // Shown only while a non-blank title is stored, whatever the user has typed.
                if (rules.canReset) {
                    TextButton(onClick = onResetToAutomatic, content = `ComposableSingletons$ThreadRenameDialogKt`.`lambda$2089376609`)
                }
            }
        },
    )
}

/**
 * Input up to 64 characters is always accepted; longer input is only accepted
 * when it shortens the current text, so an over-long value can still be trimmed.
 */
fun renameInputAllowed(
    current: String,
    proposed: String,
): Boolean = proposed.length <= ThreadPolicy.MAX_TITLE_LENGTH || proposed.length < current.length

/**
 * Saving is allowed when the sanitized input is valid and differs from the stored title;
 * resetting is offered only when a custom (non-blank) title is stored.
 */
fun threadRenameRules(
    initialTitle: String,
    input: String,
): ThreadRenameRules {
    // A null result marks the input as unsavable, which keeps both canSave false and saveValue
    // null.
    val sanitized = ThreadPolicy.sanitizeThreadTitle(input)
    // A blank stored title counts as none: for example, an initialTitle of "   " hides the reset
    // button, and any input that sanitizes to non-null can be saved.
    val stored = initialTitle.ifBlank { null }
    return ThreadRenameRules(
        sanitized,
        sanitized != null && sanitized != stored,
        stored != null,
    )
}

/*
 * Shows each non-null import result message from the view model as a short toast, then reports it
 * as consumed.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

import network.columba.app.viewmodel.InterfaceImportViewModel

@Composable
internal fun showImportResultMessage(
    importState: State<InterfaceImportViewModel.State>,
    context: Context,
    importViewModel: InterfaceImportViewModel,
) {
    // Keyed on the message text, so the effect reruns only when it changes; a null message does
    // nothing.
    LaunchedEffect(importState.value.resultMessage) {
        importState.value.resultMessage?.let { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            // Called only after the toast is shown, once per message that reaches this effect.
            importViewModel.consumeResult()
        }
    }
}

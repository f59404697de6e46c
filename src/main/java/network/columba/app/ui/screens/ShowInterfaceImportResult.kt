/*
 * Toasts the import view model's result message once the dialog is ready, then consumes that
 * result.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import network.columba.app.viewmodel.InterfaceImportViewModel

internal suspend fun showInterfaceImportResult(
    dialogReady: MutableState<Boolean>,
    importState: State<InterfaceImportViewModel.State>,
    context: Context,
    model: InterfaceImportViewModel,
    pendingInterfaceConfig: MutableState<String?>,
) {
    // Results are ignored until openInterfaceImport has set the ready flag.
    if (!dialogReady.value) return
    importState.value.resultMessage?.let { msg ->
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        model.consumeResult()
        // Only a message beginning "Imported " clears the pending config; any other message leaves
        // it set.
        if (msg.startsWith("Imported ")) {
            pendingInterfaceConfig.value = null // clear on success only
        }
    }
}

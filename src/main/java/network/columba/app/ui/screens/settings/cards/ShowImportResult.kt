/*
 * Shows a pending import result message as a short toast, then has the import view model consume
 * it.
 */
package network.columba.app.ui.screens.settings.cards

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.State

import network.columba.app.viewmodel.InterfaceImportViewModel

internal suspend fun showImportResult(importState: State<InterfaceImportViewModel.State>, context: Context, importViewModel: InterfaceImportViewModel) {
    val resultMessage = importState.value.resultMessage
    // A null message means there is nothing to report, so neither the toast nor the consume call
    // happens.
    if (resultMessage != null) {
        Toast.makeText(context, resultMessage, Toast.LENGTH_SHORT).show()
        importViewModel.consumeResult()
    }
}

/*
 * Suspends collecting manualSyncResult and passes each SyncResult to a SyncResultCollector, which
 * turns it into a toast.
 */
package network.columba.app.ui.screens

import android.content.Context

import network.columba.app.viewmodel.ChatsViewModel

@Suppress("FunctionName", "ktlint:standard:function-naming")
internal class ManualSyncResultLambda(
    private val viewModel: ChatsViewModel,
    private val context: Context,
) {
    suspend operator fun invoke() {
        viewModel.manualSyncResult.collect(SyncResultCollector(context))
    }
}

package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

internal class DebugInfoCollector(
    private val viewModel: InterfaceManagementViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        try {
            // Same mutex as interface status parsing, so the two updates never run at once.
            viewModel.interfaceStatusMutex.withLock {
                viewModel.parseAndUpdateDebugInfo(value)
            }
        } catch (e: Exception) {
            Log.e("InterfaceMgmtVM", "Error parsing debug info event", e)
        }
    }
}

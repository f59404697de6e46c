package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/**
 * Hands each debug-info event to the view model that shows it: the debug screen, or the interface
 * management screen, which reads it under its interface status lock.
 */
internal class DebugInfoCollector private constructor(
    private val model: DebugViewModel?,
    private val viewModel: InterfaceManagementViewModel?,
) : FlowCollector<String> {
    constructor(model: DebugViewModel) : this(model, null)

    constructor(viewModel: InterfaceManagementViewModel) : this(null, viewModel)

    override suspend fun emit(value: String) {
        // Parse failures are logged and dropped so later events still get collected.
        if (model != null) {
            try {
                model.parseAndUpdateDebugInfo(value)
            } catch (e: Exception) {
                Log.e("DebugViewModel", "Error parsing debug info from event", e)
            }
        }
        if (viewModel != null) {
            try {
                viewModel.interfaceStatusMutex.withLock {
                    viewModel.parseAndUpdateDebugInfo(value)
                }
            } catch (e: Exception) {
                Log.e("InterfaceMgmtVM", "Error parsing debug info event", e)
            }
        }
    }
}

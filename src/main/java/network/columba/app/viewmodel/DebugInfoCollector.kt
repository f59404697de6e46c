package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/**
 * Hands each debug-info event to the view model that shows it: the debug screen, or the interface
 * management screen, which reads it under its interface status lock.
 */
internal class DebugInfoCollector private constructor(
    private val debugViewModel: DebugViewModel?,
    private val interfaceViewModel: InterfaceManagementViewModel?,
) : FlowCollector<String> {
    constructor(debugViewModel: DebugViewModel) : this(debugViewModel, null)

    constructor(interfaceViewModel: InterfaceManagementViewModel) : this(null, interfaceViewModel)

    override suspend fun emit(value: String) {
        // Parse failures are logged and dropped so later events still get collected.
        if (debugViewModel != null) {
            try {
                debugViewModel.parseAndUpdateDebugInfo(value)
            } catch (e: Exception) {
                Log.e("DebugViewModel", "Error parsing debug info from event", e)
            }
        }
        if (interfaceViewModel != null) {
            try {
                interfaceViewModel.interfaceStatusMutex.withLock {
                    interfaceViewModel.parseAndUpdateDebugInfo(value)
                }
            } catch (e: Exception) {
                Log.e("InterfaceMgmtVM", "Error parsing debug info event", e)
            }
        }
    }
}

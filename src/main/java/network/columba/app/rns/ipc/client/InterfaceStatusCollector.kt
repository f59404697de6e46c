package network.columba.app.rns.ipc.client

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that lifts IPC interface-status snapshots into the client-wide shared flow.
 */
internal class InterfaceStatusCollector(
    private val admin: ClientRnsTransportAdmin,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Snapshots are forwarded one at a time, in arrival order. Emit may suspend, which pauses
        // the IPC flow rather than skipping values.
        admin.interfaceStatusShared.emit(value)
    }
}

/*
 * Stores the latest BLE connections string in lastBleConnections, then emits that same string
 * through bleConnectionsShared.
 */
package network.columba.app.rns.ipc.client

internal suspend fun ClientRnsTransportAdmin.emitBleConnections(connections: String) {
    lastBleConnections = connections
    bleConnectionsShared.emit(connections)
}

/*
 * Signals an interface status change by emitting the given Unit through
 * interfaceStatusChangedShared; the call suspends until that emit returns.
 */
package network.columba.app.rns.ipc.client

internal suspend fun ClientRnsTransportAdmin.emitInterfaceStatusChanged(unit: Unit) {
    interfaceStatusChangedShared.emit(unit)
}

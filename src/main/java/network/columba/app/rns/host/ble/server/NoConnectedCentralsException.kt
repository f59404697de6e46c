package network.columba.app.rns.host.ble.server

/**
 * Failure reported by [BleGattServer.notifyCentrals] when there are no connected
 * centrals to notify.
 */
internal class NoConnectedCentralsException : IllegalStateException("No connected centrals to notify")

package network.columba.app.rns.host.ble.client

/**
 * Cancel the connection job and fully tear down the GATT.
 */
internal fun disconnectLaunchBody(
    connData: BleGattClient.ConnectionData,
    client: BleGattClient,
    address: String,
) {
    // connectionJob may be null; cancelling stops the pending connection timeout.
    connData.connectionJob?.cancel()
    client.safeGattTeardown(connData.gatt, "manual disconnect $address")
}

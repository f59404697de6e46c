package network.columba.app.rns.host.ble.client

import kotlinx.coroutines.sync.withLock

/**
 * Atomically remove an address's connection data under the connections mutex.
 * Returns null if there was no connection.
 */
internal suspend fun removeConnectionData(
    client: BleGattClient,
    address: String,
): BleGattClient.ConnectionData? =
    client.connectionsMutex.withLock {
        // The timeout job removes entries under the same mutex, so only one of them gets the
        // entry.
        client.connections.remove(address)
    }

package network.columba.app.rns.ipc.client

/**
 * Re-pull RSSI and BLE connection details from the remote service.
 * A null RSSI is stored as -100, a null BLE result leaves the last value,
 * and failures of either call are ignored.
 */
internal suspend fun refreshRnsStatus(admin: ClientRnsTransportAdmin) {
    runCatching {
        val rssi = awaitNullableInt { cb -> admin.remote.getRNodeRssi(cb) }
        admin.lastRssi = rssi ?: -100
    }
    // A separate block, so a failed RSSI call does not skip the BLE details refresh.
    runCatching {
        awaitNullableString { cb -> admin.remote.getBleConnectionDetails(cb) }
            ?.let { admin.lastBleConnections = it }
    }
}

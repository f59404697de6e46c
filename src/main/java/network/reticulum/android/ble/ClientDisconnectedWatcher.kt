/*
 * Suspends while collecting GATT client disconnects, so ClientDisconnectedCollector drops each
 * peer and reports it lost.
 */
package network.reticulum.android.ble

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.watchClientDisconnected(driver: AndroidBLEDriver) {
    driver.gattClient.disconnected.collect(ClientDisconnectedCollector(driver))
}

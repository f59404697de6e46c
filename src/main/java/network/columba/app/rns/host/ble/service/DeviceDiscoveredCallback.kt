/*
 * Defers a discovered-device hand-off: the manager and device are fixed at construction, and
 * nothing reaches the manager until invoke runs.
 */
package network.columba.app.rns.host.ble.service

import network.columba.app.rns.host.ble.model.BleDevice

// ═══════════════════════════════════════════════════════════════════
//  Callback adapters
// ═══════════════════════════════════════════════════════════════════

/**
 * Forwards a BLE device-discovered event to [BleConnectionManager.handleDeviceDiscovered].
 */
private class DeviceDiscoveredCallback(
    private val manager: BleConnectionManager,
    private val device: BleDevice,
) {
    /**
     * Suspending, so it can be called only from a coroutine.
     */
    suspend fun invoke() {
        manager.handleDeviceDiscovered(device)
    }
}

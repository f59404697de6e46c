/*
 * UUIDs of the Reticulum GATT service, its TX, RX and identity characteristics and the standard
 * client-characteristic configuration descriptor, plus ATT MTU bounds.
 */
package network.columba.app.rns.host.ble.model

import java.util.UUID

/** GATT layout of the Reticulum BLE interface. */
object BleConstants {
    val SERVICE_UUID: UUID = UUID.fromString("37145b00-442d-4a94-917f-8f42c5da28e3")
    val CHARACTERISTIC_TX_UUID: UUID = UUID.fromString("37145b00-442d-4a94-917f-8f42c5da28e4")
    val CHARACTERISTIC_RX_UUID: UUID = UUID.fromString("37145b00-442d-4a94-917f-8f42c5da28e5")
    val CHARACTERISTIC_IDENTITY_UUID: UUID = UUID.fromString("37145b00-442d-4a94-917f-8f42c5da28e6")
    val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    /**
     * 23 is the default ATT MTU before any exchange.
     */
    const val MIN_MTU = 23
    const val MAX_MTU = 517
}

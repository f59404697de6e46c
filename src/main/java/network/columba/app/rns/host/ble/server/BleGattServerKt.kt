@file:JvmName("BleGattServerKt")

package network.columba.app.rns.host.ble.server

/** Size in bytes of a BLE transport identity. */
const val BLE_TRANSPORT_IDENTITY_SIZE = 16

/**
 * Whether an RX-characteristic write should be accepted.
 *
 * A write from a central with a known identity is accepted. Otherwise the write
 * is only accepted when the value is exactly [BLE_TRANSPORT_IDENTITY_SIZE] bytes,
 * the size of a transport identity.
 */
internal fun acceptsRxWrite(
    hasIdentity: Boolean,
    valueSize: Int,
): Boolean = if (hasIdentity) true else valueSize == BLE_TRANSPORT_IDENTITY_SIZE

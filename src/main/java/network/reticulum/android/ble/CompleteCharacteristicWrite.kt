package network.reticulum.android.ble

import kotlinx.coroutines.CoroutineScope

/**
 * Complete characteristic write operation.
 *
 * Completes pendingWriteDeferred with the GATT status code of the write.
 */
internal suspend fun CoroutineScope.completeCharacteristicWrite(
    client: BleGattClient,
    status: Int
) {
    // The status is passed through unchecked, so the awaiting caller must treat a non-success code
    // as a failure.
    client.pendingWriteDeferred?.complete(status)
}

package network.reticulum.android.ble

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Suspends for [backoffMs], then re-attempts [connect] for [address], and on
 * failure emits the address and a failure message on [connectionFailed].
 */
internal suspend fun BleGattClient.retryConnect133(
    backoffMs: Long,
    address: String,
    nextRetry: Int,
    connectionFailed: MutableSharedFlow<Pair<String, String>>,
) {
    delay(backoffMs)
    val result = connect(address, nextRetry)
    if (result.isFailure) {
        // tryEmit never suspends; the failure report is dropped when the flow cannot accept it
        // without waiting.
        connectionFailed.tryEmit(address to "GATT 133: retry $nextRetry failed: ${result.exceptionOrNull()?.message}")
    }
}

package network.columba.app.rns.host.ble.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Shared BLE IO dispatcher.
 */
object BleDispatchers {
    /**
     * IO view that runs at most one task at a time.
     */
    val ble: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
}

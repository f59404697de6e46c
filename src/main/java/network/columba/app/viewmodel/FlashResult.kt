/*
 * Represents how a flash attempt ended: success, failure with a message, or cancellation.
 */
package network.columba.app.viewmodel

import network.columba.app.rns.host.flasher.FlashText
import network.columba.app.rns.host.flasher.RNodeDeviceInfo

sealed class FlashResult {
    /**
     * A success may carry null device info.
     */
    data class Success(
        val deviceInfo: RNodeDeviceInfo?,
    ) : FlashResult()

    data class Failure(
        val error: FlashText,
    ) : FlashResult()

    data object Cancelled : FlashResult()
}

/*
 * Turns off TNC mode on one USB device through the flasher, then clears the busy flag and stores
 * the outcome in Compose state.
 */
package network.columba.app

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import network.columba.app.rns.host.flasher.RNodeFlasher

internal suspend fun disableUsbTransport(
    context: Context,
    usbDeviceId: Int,
    isDisablingTransport: MutableState<Boolean>,
    disableTransportResult: MutableState<Boolean?>,
) {
    val flasher = RNodeFlasher(context)
    val result = try {
        flasher.tncModeController.disableTncMode(usbDeviceId)
    } catch (e: CancellationException) {
        // On cancellation the busy flag is cleared but no result is stored, and the exception is
        // rethrown.
        isDisablingTransport.value = false
        throw e
    } catch (e: Exception) {
        false
    }
    // If disableTncMode throws, the attempt is reported as failed and the busy flag is cleared.
    isDisablingTransport.value = false
    disableTransportResult.value = result
}

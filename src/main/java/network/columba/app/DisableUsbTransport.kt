package network.columba.app

import android.content.Context
import androidx.compose.runtime.MutableState
import network.columba.app.rns.host.flasher.RNodeFlasher

internal suspend fun disableUsbTransport(
    context: Context,
    usbDeviceId: Int,
    isDisablingTransport: MutableState<Boolean>,
    disableTransportResult: MutableState<Boolean?>,
) {
    val flasher = RNodeFlasher(context)
    val result = flasher.tncModeController.disableTncMode(usbDeviceId)
    // If disableTncMode throws, neither state is updated, so the busy flag stays true.
    isDisablingTransport.value = false
    disableTransportResult.value = result
}

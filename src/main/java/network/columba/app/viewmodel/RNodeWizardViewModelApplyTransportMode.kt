/*
 * Switches a USB-attached device into TNC mode through the flasher's TNC mode controller, passing
 * the band and radio settings on unchanged, then reports the boolean result through the wizard
 * state.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.update
import network.columba.app.R
import network.columba.app.data.model.DiscoveredUsbDevice
import network.columba.app.rns.host.flasher.FrequencyBand

internal suspend fun RNodeWizardViewModel.applyTransportModeBody(
    usbDevice: DiscoveredUsbDevice,
    band: FrequencyBand,
    frequencyHz: Int,
    bandwidthHz: Int,
    sf: Int,
    cr: Int,
    txp: Int,
) {
    val success = flasher.tncModeController.enableTncMode(usbDevice.deviceId, band, frequencyHz, bandwidthHz, sf, cr, txp)
    if (success) {
        _state.update { it.copy(isLoading = false, transportModeSuccess = true) }
    } else {
        // On failure, transportModeSuccess keeps its previous value and a string-resource error
        // message is set instead, while loading is still cleared.
        _state.update {
            it.copy(
                isLoading = false,
                error = UiMessage.Text(R.string.rnode_wizard_transport_failed),
            )
        }
    }
}

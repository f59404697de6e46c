package network.columba.app.viewmodel

import android.bluetooth.BluetoothDevice
import android.util.Log
import kotlinx.coroutines.flow.update
import network.columba.app.R

/** Updates wizard state to show pairing is in progress and initiates Bluetooth bond. */
@Suppress("PrivateApi", "SwallowedException")
@SuppressWarnings("MissingPermission")
internal fun RNodeWizardViewModel.markDevicePairing(
    device: BluetoothDevice,
    deviceName: String,
) {
    // The Pairing phase is set before the bond request, so it shows even if both bond calls fail.
    _state.update {
        it.copy(
            uiMessage = UiMessage.Text(R.string.rnode_wizard_found_pairing, listOf(deviceName)),
            usbPairingPhase = UsbPairingPhase.Pairing,
        )
    }

    // Request an LE-transport bond via reflection; fall back to the default createBond()
    try {
        // getMethod throws if this hidden overload is absent. That exception, or any from invoke,
        // leads to createBond() with the default transport.
        val createBondMethod = BluetoothDevice::class.java.getMethod("createBond", Int::class.java)
        createBondMethod.invoke(device, BluetoothDevice.TRANSPORT_LE)
        Log.d("RNodeWizardVM", "createBond(TRANSPORT_LE) called for RNode")
    } catch (
        @Suppress("TooGenericExceptionCaught") e: Exception,
    ) {
        Log.w("RNodeWizardVM", "createBond with transport failed, using default", e)
        device.createBond()
    }
}

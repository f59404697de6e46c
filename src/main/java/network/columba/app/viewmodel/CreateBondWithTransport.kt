/*
 * Starts a Bluetooth bond on a fixed transport by calling the createBond(int) overload through
 * reflection. The transport comes from the view model's discoveredPairingTransport when set,
 * otherwise from device.type. Any exception falls back to the no-argument createBond.
 */
package network.columba.app.viewmodel

import android.bluetooth.BluetoothDevice
import android.util.Log

/** Initiates a bond using the discovered pairing transport when the framework allows it. */
private class CreateBondWithTransport(
    private val model: RNodeWizardViewModel,
    private val device: BluetoothDevice,
) {
    @Suppress("DEPRECATION")
    fun pair() {
        try {
            // getMethod throws NoSuchMethodException when the framework lacks this overload, which
            // sends control to the catch below.
            val createBond = BluetoothDevice::class.java.getMethod("createBond", Int::class.java)

            // Use the transport seen during discovery, otherwise derive it from the device type
            val transport =
                model.discoveredPairingTransport ?: when (device.type) {
                    BluetoothDevice.DEVICE_TYPE_LE -> BluetoothDevice.TRANSPORT_LE
                    BluetoothDevice.DEVICE_TYPE_CLASSIC -> BluetoothDevice.TRANSPORT_BREDR
                    BluetoothDevice.DEVICE_TYPE_DUAL ->
                        BluetoothDevice.TRANSPORT_LE // Prefer BLE for dual-mode
                    else -> BluetoothDevice.TRANSPORT_BREDR
                }

            val transportName =
                if (transport == BluetoothDevice.TRANSPORT_LE) "TRANSPORT_LE" else "TRANSPORT_BREDR"
            // The same field is checked again so the log tells whether the value came from
            // discovery or from the type mapping.
            val source = if (model.discoveredPairingTransport != null) "discovery" else "device.type"
            Log.d("RNodeWizardVM", "Using $transportName (from $source, device.type=${device.type})")
            createBond.invoke(device, transport)
            Log.d("RNodeWizardVM", "createBond($transportName) called for pre-discovered RNode")
        } catch (e: Exception) {
            // Any failure, whether from getMethod or from invoke, retries with the plain
            // createBond, which takes no transport argument.
            Log.w("RNodeWizardVM", "createBond with transport failed, using default", e)
            device.createBond()
        }
    }
}

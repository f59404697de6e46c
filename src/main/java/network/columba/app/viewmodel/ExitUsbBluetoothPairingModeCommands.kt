package network.columba.app.viewmodel

import kotlinx.coroutines.delay
import network.columba.app.rns.host.flasher.KISSCodec

internal class ExitUsbBluetoothPairingModeCommands(
    private val viewModel: RNodeWizardViewModel,
) {
    suspend fun execute() {
        // Exit Bluetooth Pairing Mode Command (KISS format):
        // FEND (0xC0) + BT_CTRL (0x46) + Data (0x00) + FEND (0xC0)
        // This stops Bluetooth pairing mode
        val exitPairingCommand =
            byteArrayOf(
                KISSCodec.FEND,
                0x46.toByte(), // BT_CTRL command
                0x00.toByte(), // Data 0x00 = exit pairing
                KISSCodec.FEND,
            )
        viewModel.usbBridge.write(exitPairingCommand)

        // The restart frame is sent only after a 100 ms pause following the exit frame.
        delay(100)

        // Restart Bluetooth Command (KISS format):
        // FEND (0xC0) + BT_CTRL (0x46) + Data (0x01) + FEND (0xC0)
        // This restarts Bluetooth
        val restartBluetoothCommand =
            byteArrayOf(
                KISSCodec.FEND,
                0x46.toByte(), // BT_CTRL command
                0x01.toByte(), // Data 0x01 = restart
                KISSCodec.FEND,
            )
        viewModel.usbBridge.write(restartBluetoothCommand)

        delay(100)

        // Closing the bridge comes last, after both frames and both pauses. A throwing write skips
        // it.
        viewModel.usbBridge.disconnect()
    }
}

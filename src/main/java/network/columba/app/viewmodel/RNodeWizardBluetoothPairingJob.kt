/*
 * Puts a USB-attached RNode into Bluetooth pairing mode and records each stage in the wizard view
 * model's state. run first marks pairing mode as active and clears any old PIN. It then registers
 * a PIN callback on the USB bridge, connects on the IO dispatcher, writes a short KISS frame and
 * checks that every byte went out. On success it starts Classic and BLE discovery and waits up to
 * three seconds for the PIN flag; on timeout it asks the user to type the PIN instead. Each
 * failure path clears isUsbPairingMode and sets usbStatus.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import network.columba.app.R
import network.columba.app.data.model.DiscoveredUsbDevice
import network.columba.app.rns.host.flasher.KISSCodec

class RNodeWizardBluetoothPairingJob
    constructor(
        private val viewModel: RNodeWizardViewModel,
        private val device: DiscoveredUsbDevice,
    ) {
        // Must be called from a coroutine. It suspends through the connect, the write and the PIN
        // wait, and returns once that wait ends or a failure has been recorded in state.
        suspend fun run() {
            viewModel._state.update { state ->
                state.copy(
                    isUsbPairingMode = true,
                    usbBluetoothPin = null,
                )
            }

            try {
                // Shared with the PIN callback, which runs on another coroutine
                val pinReceived = Ref.BooleanRef()
                // The handler is set before the connect and the write, so a PIN sent right after
                // the command already has somewhere to go. Each PIN is handled in a new coroutine
                // on viewModelScope.
                viewModel.usbBridge.setOnBluetoothPinReceivedKotlin { pin ->
                    viewModel.viewModelScope.launch {
                        handleReceivedBluetoothPin(viewModel, pin, pinReceived)
                    }
                }

                val usbConnected =
                    withContext(Dispatchers.IO) {
                        connectUsbDevice(viewModel, device)
                    }
                // When the connect fails, no command is sent and no discovery starts.
                if (!usbConnected) {
                    viewModel._state.update {
                        it.copy(
                            usbStatus = UiMessage.Text(R.string.rnode_wizard_usb_connect_failed),
                            isUsbPairingMode = false,
                        )
                    }
                    return
                }

                // KISS frame that switches the RNode into Bluetooth pairing mode
                val cmd = byteArrayOf(KISSCodec.FEND, 0x46, 0x02, KISSCodec.FEND)
                val written =
                    withContext(Dispatchers.IO) {
                        viewModel.usbBridge.write(cmd)
                    }
                // A short write, meaning fewer than the four frame bytes, counts as failure. The
                // bridge is then disconnected and pairing mode ends.
                if (written == cmd.size) {
                    Log.d("RNodeWizardVM", "Bluetooth pairing mode command sent via USB")
                    viewModel._state.update {
                        it.copy(
                            pinStatus = UiMessage.Text(R.string.rnode_wizard_waiting_pin),
                            usbPairingPhase = UsbPairingPhase.AwaitingPin,
                        )
                    }

                    Log.d(
                        "RNodeWizardVM",
                        "Starting BOTH Classic BT and BLE discovery immediately after pairing command",
                    )
                    // Both scans start before the PIN wait, so they are already running while it
                    // is in progress.
                    viewModel.startClassicBluetoothDiscoveryForPairing()

                    // Also start BLE scanning
                    viewModel.startBleScanForPairingEarly()

                    try {
                        // The limit is 3000 ms. If the callback sets the flag in time, this method
                        // does nothing more.
                        withTimeout(3000) {
                            waitForPinReceived(pinReceived)
                        }
                    } catch (e: TimeoutCancellationException) {
                        Log.w(
                            "RNodeWizardVM",
                            "Timeout waiting for Bluetooth PIN from RNode - prompting for manual entry",
                            e,
                        )
                        viewModel._state.update {
                            it.copy(
                                showPinDialog = true,
                                pinStatus = UiMessage.Text(R.string.rnode_wizard_enter_pin),
                                usbPairingPhase = UsbPairingPhase.AwaitingPin,
                            )
                        }
                    }
                } else {
                    viewModel._state.update {
                        it.copy(
                            usbStatus = UiMessage.Text(R.string.rnode_wizard_usb_pair_command_failed),
                            isUsbPairingMode = false,
                        )
                    }
                    viewModel.usbBridge.disconnect()
                }
            } catch (e: Exception) {
                // Leaving pairing mode cancels the attempt; that is no failure to report.
                if (e is CancellationException) throw e
                // A null exception message appears in the status as the literal text "null".
                Log.e("RNodeWizardVM", "Failed to enter Bluetooth pairing mode", e)
                viewModel._state.update {
                    it.copy(
                        usbStatus = UiMessage.Text(R.string.rnode_wizard_usb_error, listOf(e.message ?: "null")),
                        isUsbPairingMode = false,
                    )
                }
            }
        }
    }

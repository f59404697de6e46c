/*
 * Holds two classic Bluetooth discovery receivers for the RNode wizard. Both react to ACTION_FOUND
 * and ACTION_DISCOVERY_FINISHED and share the view model's _state flow, bluetoothAdapter, context
 * and classicDiscoveryReceiver field. ClassicDiscoveryReceiver pairs at once: on a named, unbonded
 * RNode it cancels discovery, gives the PIN and address to the pairing handler, moves the wizard
 * to Pairing and starts bonding over BR/EDR. EarlyClassicDiscoveryReceiver only stores the device
 * with BR/EDR transport and shows a message. Each receiver unregisters itself and clears that
 * field after a match or when discovery finishes.
 */
package network.columba.app.viewmodel

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.columba.app.R

internal class ClassicDiscoveryReceiver(
    private val viewModel: RNodeWizardViewModel,
    private val bondedAddresses: Set<String>,
    private val pin: String,
) : BroadcastReceiver() {
    @SuppressLint("MissingPermission")
    override fun onReceive(
        ctx: Context,
        intent: Intent,
    ) {
        when (intent.action) {
            BluetoothDevice.ACTION_FOUND -> {
                // The typed getParcelableExtra overload is used from API 33 (TIRAMISU), and older
                // releases need the deprecated untyped one. A missing device extra ends handling.
                val device =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    } ?: return
                val name = device.name ?: return
                val isAlreadyBonded = bondedAddresses.contains(device.address)
                // Every named device is logged before the RNode and bonded filters below, so
                // non-matching finds still appear in the log.
                Log.d(
                    "RNodeWizardVM",
                    "Classic BT discovery found: $name (${device.address}), bondState=${device.bondState}, isAlreadyBonded=$isAlreadyBonded",
                )

                if (!name.startsWith("RNode", ignoreCase = true)) return
                if (isAlreadyBonded) return

                Log.i("RNodeWizardVM", "Discovered unbonded RNode via Classic BT: $name")
                // Discovery is cancelled before the bond is started, so no further ACTION_FOUND
                // matches follow from this run.
                viewModel.bluetoothAdapter?.cancelDiscovery()

                // Set PIN for auto-pairing via the pairing handler
                viewModel.pairingHandler?.setAutoPairPin(pin, device.address)

                // Moving the phase to Pairing also keeps the DISCOVERY_FINISHED branch from
                // reporting failure, since that branch acts only while the phase is Scanning.
                viewModel.viewModelScope.launch {
                    viewModel._state.update {
                        it.copy(
                            usbPairingPhase = UsbPairingPhase.Pairing,
                            uiMessage = UiMessage.Text(R.string.rnode_wizard_found_pairing, listOf(name)),
                        )
                    }

                    try {
                        // The createBond(int) overload is looked up by reflection to request
                        // BR/EDR transport. If the lookup or the call throws, the no-argument
                        // createBond is used instead.
                        val createBondMethod =
                            BluetoothDevice::class.java.getMethod("createBond", Int::class.java)
                        createBondMethod.invoke(device, BluetoothDevice.TRANSPORT_BREDR)
                        Log.d("RNodeWizardVM", "createBond(TRANSPORT_BREDR) called for RNode")
                    } catch (e: Exception) {
                        Log.w("RNodeWizardVM", "createBond with transport failed, using default", e)
                        device.createBond()
                    }
                }

                // Unregistering happens right after the coroutine is launched, not after bonding
                // completes. The view model field is cleared only when unregisterReceiver does not
                // throw.
                try {
                    viewModel.context.unregisterReceiver(this)
                    viewModel.classicDiscoveryReceiver = null
                } catch (e: Exception) {
                    Log.w("RNodeWizardVM", "Failed to unregister discovery receiver", e)
                }
            }

            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                Log.d("RNodeWizardVM", "Classic Bluetooth discovery finished")
                // Only a wizard still in Scanning is marked Failed with the no-RNode message. In
                // any other phase the finish just unregisters the receiver.
                if (viewModel._state.value.usbPairingPhase == UsbPairingPhase.Scanning) {
                    viewModel._state.update {
                        it.copy(
                            usbPairingPhase = UsbPairingPhase.Failed,
                            uiMessage = UiMessage.Text(R.string.rnode_wizard_no_rnode_found),
                        )
                    }
                }
                try {
                    viewModel.context.unregisterReceiver(this)
                    viewModel.classicDiscoveryReceiver = null
                } catch (e: Exception) {
                    Log.w("RNodeWizardVM", "Failed to unregister discovery receiver", e)
                }
            }
        }
    }
}

/**
 * BroadcastReceiver for early Classic Bluetooth discovery before pairing.
 *
 * Stores the first unbonded RNode it finds for later pairing, cancels discovery and
 * unregisters itself. Also unregisters itself on ACTION_DISCOVERY_FINISHED.
 */
@SuppressLint("MissingPermission", "HardwareIds")
internal class EarlyClassicDiscoveryReceiver(
    private val viewModel: RNodeWizardViewModel,
    private val bondedAddresses: Set<String>,
) : BroadcastReceiver() {
    override fun onReceive(
        ctx: Context,
        intent: Intent,
    ) {
        when (intent.action) {
            BluetoothDevice.ACTION_FOUND -> {
                val device =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            BluetoothDevice.EXTRA_DEVICE,
                            BluetoothDevice::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    } ?: return

                val deviceName = device.name ?: return
                val isAlreadyBonded = bondedAddresses.contains(device.address)
                Log.d(
                    "RNodeWizardVM",
                    "Early discovery found: $deviceName (${device.address}), bondState=${device.bondState}, isAlreadyBonded=$isAlreadyBonded",
                )
                // Unlike ClassicDiscoveryReceiver, a match here sets no PIN, starts no bond and
                // leaves usbPairingPhase unchanged, and a non-matching device simply falls
                // through.
                if (deviceName.startsWith("RNode", ignoreCase = true) && !isAlreadyBonded) {
                    Log.i(
                        "RNodeWizardVM",
                        "Early discovery found unbonded RNode: $deviceName - storing for later pairing",
                    )
                    viewModel.discoveredPairingDevice = device
                    // TRANSPORT_BREDR records that this device came from classic discovery. The
                    // BLE early scan writes TRANSPORT_LE into the same field.
                    viewModel.discoveredPairingTransport = BluetoothDevice.TRANSPORT_BREDR
                    viewModel.bluetoothAdapter?.cancelDiscovery()
                    // Only uiMessage changes. The device stays stored on the view model until the
                    // later pairing step reads it.
                    viewModel.viewModelScope.launch {
                        viewModel._state.update {
                            it.copy(
                                uiMessage =
                                    UiMessage.Text(
                                        R.string.rnode_wizard_found_enter_pin,
                                        listOf(deviceName),
                                    ),
                            )
                        }
                    }
                    try {
                        viewModel.context.unregisterReceiver(this@EarlyClassicDiscoveryReceiver)
                        // This receiver clears the same classicDiscoveryReceiver field that
                        // ClassicDiscoveryReceiver uses.
                        viewModel.classicDiscoveryReceiver = null
                    } catch (e: Exception) {
                        Log.w("RNodeWizardVM", "Failed to unregister discovery receiver", e)
                    }
                }
            }
            // No failure state is set when early discovery ends without a match; the receiver only
            // unregisters itself.
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                Log.d("RNodeWizardVM", "Early Classic Bluetooth discovery finished")
                try {
                    viewModel.context.unregisterReceiver(this@EarlyClassicDiscoveryReceiver)
                    viewModel.classicDiscoveryReceiver = null
                } catch (e: Exception) {
                    Log.w("RNodeWizardVM", "Failed to unregister discovery receiver", e)
                }
            }
        }
    }
}

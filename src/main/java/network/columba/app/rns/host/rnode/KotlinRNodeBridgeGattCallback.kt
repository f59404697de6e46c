/*
 * Drives BLE setup for an RNode through Android's GATT callbacks. A connection triggers a 512-byte
 * MTU request, and the MTU result, or a 2-second fallback, starts service discovery. Discovery
 * locates the Nordic UART service and enables notifications on its TX characteristic, and a
 * successful CCCD write on a bonded device marks the link ready. Afterwards, notifications feed
 * bytes into the bridge's readBuffer, write acknowledgements release the pending write latch, and
 * RSSI reads update bleRssi. All flags live on the owning bridge and are changed inside
 * mutateCurrentGatt, whose false result the code treats as a stale GATT and answers only with a
 * log line, while any failed setup step sets bleSetupFailed and stops the chain.
 */
package network.columba.app.rns.host.rnode

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.util.Log

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "Columba:RNodeBridge"

/**
 * GATT callback of the bridge. Every state change goes through
 * mutateCurrentGatt, so callbacks from a stale GATT are ignored.
 */
@Suppress("DEPRECATION")
internal class KotlinRNodeBridgeGattCallback(
    private val owner: KotlinRNodeBridge,
) : BluetoothGattCallback() {
    override fun onConnectionStateChange(
        gatt: BluetoothGatt,
        status: Int,
        newState: Int,
    ) {
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                val admitted =
                    owner.mutateCurrentGatt(gatt) {
                        owner.bleConnected = true
                        owner.bleMtuCallbackReceived = false
                    }
                // When the GATT is stale, neither the MTU request nor the fallback timer below is
                // started.
                if (!admitted) {
                    Log.w(TAG, "Ignoring connection-state callback from a stale GATT")
                    return
                }
                Log.i(TAG, "BLE connected, requesting MTU...")
                // Request a 512-byte MTU
                gatt.requestMtu(512)

                // If no MTU callback arrived within 2 s, continue with service discovery.
                owner.scope.launch {
                    delay(2000)
                    // Starts false, so if the block does not run the fallback does nothing.
                    var shouldDiscover = false
                    owner.mutateCurrentGatt(gatt) {
                        // Discovery runs here only if no MTU callback arrived and the link is
                        // still up; a disconnect within the 2 seconds clears bleConnected and
                        // suppresses it.
                        shouldDiscover = !owner.bleMtuCallbackReceived && owner.bleConnected
                    }
                    if (shouldDiscover) {
                        Log.w(TAG, "MTU callback timeout, proceeding with service discovery")
                        gatt.discoverServices()
                    }
                }
            }

            BluetoothProfile.STATE_DISCONNECTED -> {
                var shouldDisconnect = false
                val admitted =
                    owner.mutateCurrentGatt(gatt) {
                        owner.bleConnected = false
                        // Only an established BLE connection gets the disconnect
                        // handling; otherwise the setup is marked as failed.
                        shouldDisconnect =
                            owner.isConnected.get() &&
                            owner.connectionMode == RNodeConnectionMode.BLE
                        if (!shouldDisconnect) {
                            owner.bleSetupFailed = true
                        }
                    }
                if (!admitted) {
                    Log.w(TAG, "Ignoring connection-state callback from a stale GATT")
                    return
                }
                Log.i(TAG, "BLE disconnected (status=${KotlinRNodeBridge.gattStatusToString(status)})")
                // handleDisconnect runs outside the mutateCurrentGatt block, after the flags have
                // been updated.
                if (shouldDisconnect) {
                    owner.handleDisconnect(gatt)
                }
            }
        }
    }

    override fun onMtuChanged(
        gatt: BluetoothGatt,
        mtu: Int,
        status: Int,
    ) {
        val admitted =
            owner.mutateCurrentGatt(gatt) {
                // Marked as received even on a failed negotiation, so the 2-second fallback will
                // not start discovery a second time; on failure bleMtu keeps its earlier value.
                owner.bleMtuCallbackReceived = true
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    owner.bleMtu = mtu
                }
            }
        if (!admitted) {
            Log.w(TAG, "Ignoring MTU callback from a stale GATT")
            return
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d(TAG, "BLE MTU changed to $mtu")
        } else {
            Log.w(TAG, "MTU change failed with status $status, using default MTU")
        }
        // Request service discovery after MTU negotiation
        gatt.discoverServices()
    }

    override fun onServicesDiscovered(
        gatt: BluetoothGatt,
        status: Int,
    ) {
        // Rejects stale callbacks before any lookup; the failure paths below still change
        // bleSetupFailed only through mutateCurrentGatt.
        if (!owner.isCurrentGatt(gatt)) {
            Log.w(TAG, "Ignoring service discovery from a stale GATT")
            return
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Log.e(TAG, "Service discovery failed: $status")
            owner.mutateCurrentGatt(gatt) {
                owner.bleSetupFailed = true
            }
            return
        }

        Log.d(TAG, "BLE services discovered")

        val nusService =
            gatt.getService(KotlinRNodeBridge.NUS_SERVICE_UUID)
        if (nusService == null) {
            Log.e(TAG, "Nordic UART Service not found")
            owner.mutateCurrentGatt(gatt) {
                owner.bleSetupFailed = true
            }
            return
        }

        val rxChar =
            nusService.getCharacteristic(
                KotlinRNodeBridge.NUS_RX_CHAR_UUID,
            )
        val txChar =
            nusService.getCharacteristic(
                KotlinRNodeBridge.NUS_TX_CHAR_UUID,
            )

        // Both characteristics are required: RX carries outgoing writes and TX delivers
        // notifications.
        if (rxChar == null || txChar == null) {
            Log.e(TAG, "NUS characteristics not found")
            owner.mutateCurrentGatt(gatt) {
                owner.bleSetupFailed = true
            }
            return
        }

        // Store the characteristics
        val admitted =
            owner.mutateCurrentGatt(gatt) {
                owner.bleRxCharacteristic = rxChar
                owner.bleTxCharacteristic = txChar
            }
        // Ownership is checked again here, since the GATT may have been replaced after the
        // isCurrentGatt check at the top.
        if (!admitted) {
            Log.w(TAG, "Ignoring service discovery completed by a stale GATT")
            return
        }

        // Notifications must be enabled both locally and on the peer, via the CCCD write that
        // follows.
        if (!gatt.setCharacteristicNotification(txChar, true)) {
            Log.e(TAG, "Failed to enable local NUS notifications")
            owner.mutateCurrentGatt(gatt) {
                owner.bleSetupFailed = true
            }
            return
        }
        val descriptor = txChar.getDescriptor(KotlinRNodeBridge.CCCD_UUID)
        if (descriptor == null) {
            Log.e(TAG, "NUS notification descriptor not found")
            owner.mutateCurrentGatt(gatt) {
                owner.bleSetupFailed = true
            }
            return
        }

        // Legacy (deprecated in API 33) descriptor write API
        @Suppress("DEPRECATION")
        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        // A true result only means the write was queued; its outcome arrives in onDescriptorWrite.
        if (!gatt.writeDescriptor(descriptor)) {
            Log.e(TAG, "Failed to start NUS notification descriptor write")
            owner.mutateCurrentGatt(gatt) {
                owner.bleSetupFailed = true
            }
        }
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int,
    ) {
        // Only the CCCD write finishes setup; any other descriptor write is ignored.
        if (descriptor.uuid != KotlinRNodeBridge.CCCD_UUID) {
            return
        }

        // The bond state is read when the callback fires, so a bond lost during setup is caught
        // here.
        val bonded = gatt.device.bondState == BluetoothDevice.BOND_BONDED
        // Setup completes only with both conditions; for example, a successful write on a device
        // whose bond state is BOND_NONE still takes the failure path below and asks for pairing.
        if (status == BluetoothGatt.GATT_SUCCESS && bonded) {
            val admitted =
                owner.mutateCurrentGatt(gatt) {
                    owner.bleServicesDiscovered = true
                }
            if (admitted) {
                Log.i(TAG, "BLE NUS secured notifications ready")
            } else {
                Log.w(TAG, "Ignoring descriptor write completed by a stale GATT")
            }
            return
        }
        val admitted =
            owner.mutateCurrentGatt(gatt) {
                if (!bonded) {
                    // Falls back to the label RNode when the device reports no name.
                    val name = gatt.device.name ?: "RNode"
                    owner.markPairingRequired(
                        name,
                        "secured notification setup was rejected and the bond is gone",
                    )
                }
                owner.bleSetupFailed = true
            }
        if (!admitted) {
            Log.w(TAG, "Ignoring descriptor write from a stale GATT")
            return
        }
        Log.e(TAG, "NUS notification descriptor write failed: ${KotlinRNodeBridge.gattStatusToString(status)}")
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
    ) {
        // Only notifications from the NUS TX characteristic carry RNode data.
        if (characteristic.uuid != KotlinRNodeBridge.NUS_TX_CHAR_UUID) return

        // A null value is dropped, and an empty one is neither queued nor logged.
        val data = characteristic.value ?: return
        if (data.isNotEmpty()) {
            val admitted =
                owner.mutateCurrentGatt(gatt) {
                    // Bytes are offered one at a time in arrival order, so a 20-byte notification
                    // adds 20 entries to readBuffer.
                    data.forEach { owner.readBuffer.offer(it) }
                }
            if (!admitted) {
                Log.w(TAG, "Ignoring characteristic change from a stale GATT")
                return
            }
            Log.v(TAG, "BLE received ${data.size} bytes")
        }
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int,
    ) {
        // Only handle if we have a pending write (ignore acks for data we didn't write)
        val admitted =
            owner.mutateCurrentGatt(gatt) {
                // The status is stored before countDown, so it is in place when the latch is
                // released.
                synchronized(owner.bleWriteLock) {
                    // With no latch set, the status is not recorded and only a warning is logged.
                    owner.bleWriteLatch?.let { latch ->
                        owner.bleWriteStatus.set(status)
                        latch.countDown()
                    } ?: Log.w(TAG, "Ignoring stale BLE write callback (no latch)")
                }
            }
        if (!admitted) {
            Log.w(TAG, "Ignoring characteristic write from a stale GATT")
            return
        }
        // A failed status is logged here, after any waiting latch has been released.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Log.e(TAG, "BLE write failed: $status")
        }
    }

    override fun onReadRemoteRssi(
        gatt: BluetoothGatt,
        rssi: Int,
        status: Int,
    ) {
        val admitted =
            owner.mutateCurrentGatt(gatt) {
                // A failed read leaves the previous bleRssi in place.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    owner.bleRssi = rssi
                }
            }
        if (!admitted) {
            Log.w(TAG, "Ignoring RSSI callback from a stale GATT")
            return
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.v(TAG, "BLE RSSI: $rssi dBm")
        } else {
            Log.w(TAG, "Failed to read RSSI: status=$status")
        }
    }
}

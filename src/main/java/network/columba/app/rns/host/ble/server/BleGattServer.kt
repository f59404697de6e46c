/*
 * Hosts the peripheral side of the link: one GATT service with a writable RX characteristic, a
 * readable and notifying TX characteristic with its CCCD, and a readable identity characteristic.
 * Framework events on gattServerCallback are each relaunched on scope and handed to small action
 * classes, which lead into the handle* methods here. Connected centrals, their MTUs and their
 * identity hashes live in three maps, each under its own mutex; a disconnect removes an address
 * from all three and stops its keepalive job. The first accepted RX write from a central is taken
 * as its identity, and later writes are passed on as data.
 */
package network.columba.app.rns.host.ble.server

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.columba.app.rns.host.ble.model.BleConstants

/**
 * The peripheral side of the Reticulum BLE interface: a GATT server whose RX characteristic
 * centrals write frames to (the first write of an unknown central is its 16-byte identity), whose
 * TX characteristic notifies them, and whose identity characteristic tells our identity.
 */
@SuppressLint("MissingPermission")
class BleGattServer(
    internal val context: Context,
    internal val bluetoothManager: BluetoothManager,
    internal val scope: CoroutineScope,
) {
    /**
     * Backs isOpen.
     */
    internal val _isServerOpen = MutableStateFlow(false)
    internal var gattServer: BluetoothGattServer? = null
    internal var txCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Completed by onServiceAdded with success, or with a failure carrying the GATT status; null
     * when no service add is awaited.
     */
    internal var serviceAddedDeferred: CompletableDeferred<Result<Unit>>? = null
    /**
     * Keyed by device address and read or written only under centralsMutex.
     */
    internal val connectedCentrals = mutableMapOf<String, BluetoothDevice>()
    internal val centralsMutex = Mutex()
    /**
     * Last MTU each central negotiated, under mtuMutex; an address with no entry is reported as
     * MIN_MTU (23) when it connects.
     */
    internal val centralMtus = mutableMapOf<String, Int>()
    internal val mtuMutex = Mutex()
    /**
     * Hex identity hash per central address, under identityMutex; an address with no entry has not
     * yet sent its identity write.
     */
    internal val addressToIdentity = mutableMapOf<String, String>()
    internal val identityMutex = Mutex()
    /**
     * A concurrent map rather than a mutex, since keepalives are started and stopped from
     * separately launched coroutines.
     */
    private val keepaliveJobs = ConcurrentHashMap<String, Job>()

    /** Our transport identity, served by the identity characteristic. */
    var transportIdentity: ByteArray? = null
    /**
     * Listeners run inside the coroutine that handled the event, after the matching map has been
     * updated.
     */
    var onCentralConnected: ((String, Int) -> Unit)? = null
    var onCentralDisconnected: ((String) -> Unit)? = null
    var onDataReceived: ((String, ByteArray) -> Unit)? = null
    var onIdentityReceived: ((String, String) -> Unit)? = null
    var onMtuChanged: ((String, Int) -> Unit)? = null

    /**
     * Before Android 12 (API 31) BLUETOOTH_CONNECT does not exist, so the check passes there.
     */
    internal fun hasConnectPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED

    /**
     * RX takes writes with or without response, TX is read and notify with a CCCD so centrals can
     * subscribe, and identity is read-only.
     */
    internal fun createReticulumService(): BluetoothGattService =
        BluetoothGattService(BleConstants.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(
                BluetoothGattCharacteristic(
                    BleConstants.CHARACTERISTIC_RX_UUID,
                    BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE,
                ),
            )
            addCharacteristic(
                BluetoothGattCharacteristic(
                    BleConstants.CHARACTERISTIC_TX_UUID,
                    BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ,
                ).apply {
                    // Writes to this descriptor are acknowledged by handleDescriptorWriteRequest,
                    // but their value is not kept.
                    addDescriptor(
                        BluetoothGattDescriptor(
                            BleConstants.CCCD_UUID,
                            BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE,
                        ),
                    )
                },
            )
            addCharacteristic(
                BluetoothGattCharacteristic(
                    BleConstants.CHARACTERISTIC_IDENTITY_UUID,
                    BluetoothGattCharacteristic.PROPERTY_READ,
                    BluetoothGattCharacteristic.PERMISSION_READ,
                ),
            )
        }

    val isOpen: Boolean get() = _isServerOpen.value

    suspend fun close() = closeGattServer()

    /**
     * True from the connected event until the disconnected event for this address.
     */
    suspend fun isConnected(address: String): Boolean = centralsMutex.withLock { connectedCentrals.containsKey(address) }

    suspend fun disconnectCentral(address: String) = CentralDisconnect(this, address).disconnect()

    suspend fun sendData(
        address: String,
        data: ByteArray,
    ): Result<Unit> = notifyCentrals(data, address)

    /** A central whose identity the bridge learned elsewhere gets its connection completed here. */
    suspend fun completeConnectionWithIdentity(
        address: String,
        identityHash: String,
    ): Boolean {
        // A central that has already disconnected gets no identity, and the caller learns that
        // from false.
        if (!isConnected(address)) return false
        // Stored so handleCharacteristicWriteRequest treats this central's next RX writes as data
        // rather than as its identity.
        identityMutex.withLock { addressToIdentity[address] = identityHash }
        onIdentityReceived?.invoke(address, identityHash)
        return true
    }

    internal fun startPeripheralKeepalive(address: String) {
        // put returns the job it replaced, which is cancelled, so an address has at most one
        // keepalive running.
        keepaliveJobs.put(address, scope.launch { runPeripheralKeepalive(this@BleGattServer, address) })?.cancel()
    }

    internal fun stopPeripheralKeepalive(address: String) {
        keepaliveJobs.remove(address)?.cancel()
    }

    private fun respond(
        device: BluetoothDevice,
        requestId: Int,
        status: Int,
        offset: Int,
        value: ByteArray?,
    ) {
        // sendResponse needs BLUETOOTH_CONNECT; a SecurityException is logged and the request goes
        // unanswered.
        try {
            gattServer?.sendResponse(device, requestId, status, offset, value)
        } catch (e: SecurityException) {
            Log.e(TAG, "Cannot respond to ${device.address}", e)
        }
    }

    internal suspend fun handleConnectionStateChange(
        device: BluetoothDevice,
        status: Int,
        newState: Int,
    ) {
        val address = device.address
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            centralsMutex.withLock { connectedCentrals[address] = device }
            Log.d(TAG, "Central connected: $address")
            // Falls back to MIN_MTU (23) when onMtuChanged has not stored an MTU for this address
            // yet.
            onCentralConnected?.invoke(address, mtuMutex.withLock { centralMtus[address] } ?: BleConstants.MIN_MTU)
            startPeripheralKeepalive(address)
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // known is false for an address that never reached the connected branch, so no
            // disconnect is reported for it.
            val known = centralsMutex.withLock { connectedCentrals.remove(address) } != null
            // All per-address state is dropped, so a reconnecting central starts over with its
            // identity unknown and its MTU at the default.
            stopPeripheralKeepalive(address)
            mtuMutex.withLock { centralMtus.remove(address) }
            identityMutex.withLock { addressToIdentity.remove(address) }
            if (known) onCentralDisconnected?.invoke(address)
        }
    }

    internal suspend fun handleCharacteristicReadRequest(
        device: BluetoothDevice,
        requestId: Int,
        offset: Int,
        characteristic: BluetoothGattCharacteristic,
    ) {
        val value =
            when (characteristic.uuid) {
                // Our identity, or empty before transportIdentity is set; any other characteristic
                // reads as empty.
                BleConstants.CHARACTERISTIC_IDENTITY_UUID -> transportIdentity ?: ByteArray(0)
                else -> ByteArray(0)
            }
        // Returns the value from offset on, and minOf turns an offset past the end into an empty
        // value instead of an exception; a 16-byte identity read at offset 10 returns bytes 10 to
        // 15.
        respond(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value.copyOfRange(minOf(offset, value.size), value.size))
    }

    internal suspend fun handleCharacteristicWriteRequest(
        device: BluetoothDevice,
        requestId: Int,
        characteristic: BluetoothGattCharacteristic,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray,
    ) {
        val address = device.address
        // Only RX is writable; writes to any other characteristic are refused.
        if (characteristic.uuid != BleConstants.CHARACTERISTIC_RX_UUID) {
            if (responseNeeded) respond(device, requestId, BluetoothGatt.GATT_WRITE_NOT_PERMITTED, offset, null)
            return
        }
        val identity = identityMutex.withLock { addressToIdentity[address] }
        // acceptsRxWrite decides from whether an identity is known and from the write's size; a
        // refused write gets GATT_INSUFFICIENT_AUTHENTICATION.
        if (!acceptsRxWrite(identity != null, value.size)) {
            if (responseNeeded) respond(device, requestId, BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION, offset, null)
            return
        }
        // The response goes out before the value is handled, so the central is not held up by the
        // listeners.
        if (responseNeeded) respond(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, null)
        if (identity == null) {
            // The first write of a central is its transport identity.
            val hash = value.joinToString("") { "%02x".format(it) }
            identityMutex.withLock { addressToIdentity[address] = hash }
            onIdentityReceived?.invoke(address, hash)
        } else if (!(value.size == 1 && value[0] == 0.toByte())) {
            // copyOf hands listeners their own array.
            onDataReceived?.invoke(address, value.copyOf())
        }
    }

    internal suspend fun handleDescriptorReadRequest(
        device: BluetoothDevice,
        requestId: Int,
        offset: Int,
        descriptor: BluetoothGattDescriptor,
    ) {
        // Every descriptor read answers with the disabled-notification value, whatever a central
        // wrote before.
        respond(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)
    }

    internal suspend fun handleDescriptorWriteRequest(
        device: BluetoothDevice,
        requestId: Int,
        descriptor: BluetoothGattDescriptor,
        preparedWrite: Boolean,
        responseNeeded: Boolean,
        offset: Int,
        value: ByteArray,
    ) {
        // Descriptor writes, CCCD subscriptions included, are acknowledged without being checked
        // or stored.
        if (responseNeeded) respond(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, null)
    }

    /**
     * Each event except onServiceAdded gets its own coroutine on scope, because the handlers take
     * mutexes and suspend; nothing here orders those coroutines against one another.
     */
    internal val gattServerCallback =
        object : BluetoothGattServerCallback() {
            override fun onServiceAdded(
                status: Int,
                service: BluetoothGattService,
            ) {
                // complete has no effect on a deferred that has already completed, so only the
                // first result counts.
                serviceAddedDeferred?.complete(
                    if (status == BluetoothGatt.GATT_SUCCESS) Result.success(Unit) else Result.failure(IllegalStateException("Service add failed: $status")),
                )
            }

            override fun onConnectionStateChange(
                device: BluetoothDevice,
                status: Int,
                newState: Int,
            ) {
                scope.launch { ConnectionStateChangeAction(this@BleGattServer, device, status, newState).invoke() }
            }

            override fun onMtuChanged(
                device: BluetoothDevice,
                mtu: Int,
            ) {
                scope.launch {
                    // The MTU is stored before the listener runs, so a connect event handled
                    // afterwards reports it.
                    mtuMutex.withLock { centralMtus[device.address] = mtu }
                    onMtuChanged?.invoke(device.address, mtu)
                }
            }

            override fun onCharacteristicReadRequest(
                device: BluetoothDevice,
                requestId: Int,
                offset: Int,
                characteristic: BluetoothGattCharacteristic,
            ) {
                scope.launch { CharacteristicReadRequest(this@BleGattServer, device, requestId, offset, characteristic).run() }
            }

            override fun onCharacteristicWriteRequest(
                device: BluetoothDevice,
                requestId: Int,
                characteristic: BluetoothGattCharacteristic,
                preparedWrite: Boolean,
                responseNeeded: Boolean,
                offset: Int,
                value: ByteArray,
            ) {
                scope.launch {
                    CharacteristicWriteRequestAction(this@BleGattServer, device, requestId, characteristic, preparedWrite, responseNeeded, offset, value).invoke()
                }
            }

            override fun onDescriptorReadRequest(
                device: BluetoothDevice,
                requestId: Int,
                offset: Int,
                descriptor: BluetoothGattDescriptor,
            ) {
                scope.launch { DescriptorReadRequestAction(this@BleGattServer, device, requestId, offset, descriptor).invoke() }
            }

            override fun onDescriptorWriteRequest(
                device: BluetoothDevice,
                requestId: Int,
                descriptor: BluetoothGattDescriptor,
                preparedWrite: Boolean,
                responseNeeded: Boolean,
                offset: Int,
                value: ByteArray,
            ) {
                scope.launch {
                    DescriptorWriteRequestAction(this@BleGattServer, device, requestId, descriptor, preparedWrite, responseNeeded, offset, value).invoke()
                }
            }
        }

    private companion object {
        const val TAG = "Columba:BLE:K:Server"
    }
}

/*
 * Writes the enable-notification value to a characteristic's client configuration descriptor and
 * suspends until the GATT callback reports the result. awaitCccdWrite first stores a fresh
 * deferred in pendingDescriptorWriteDeferred, then starts the write on the main thread through
 * writeCccdCompat, which picks the API 33 or older descriptor write call.
 */
package network.reticulum.android.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothStatusCodes
import android.os.Build
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BleGattClient.awaitCccdWrite(gatt: BluetoothGatt, cccd: BluetoothGattDescriptor) {
    val deferred = CompletableDeferred<Int>()
    // Stored before the write starts, so the callback already finds this deferred when it fires.
    pendingDescriptorWriteDeferred = deferred

    // The write status arrives through the GATT callback, which completes the deferred.
    val started = withContext(Dispatchers.Main) {
        if (!hasConnectPermission()) throw SecurityException("Missing BLUETOOTH_CONNECT permission")
        gatt.writeCccdCompat(cccd)
    }
    // The API 33 call returns an Int status code and the older call returns a Boolean, so either
    // true or SUCCESS counts as started.
    if (started != true && started != BluetoothStatusCodes.SUCCESS) throw IllegalStateException("CCCD write not started: result=$started")

    val status = deferred.await()

    // The callback status can still be a failure after a successful start.
    if (status != BluetoothGatt.GATT_SUCCESS) throw IllegalStateException("CCCD write failed: status=$status")
}

@SuppressLint("MissingPermission")
@Suppress("DEPRECATION")
private fun BluetoothGatt.writeCccdCompat(cccd: BluetoothGattDescriptor): Any {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        writeDescriptor(cccd, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
    } else {
        cccd.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        writeDescriptor(cccd)
    }
}

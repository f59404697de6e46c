/*
 * Remembers whether each Bluetooth address is Classic or BLE in one JSON object keyed by address,
 * stored as a single SharedPreferences string. Reads parse the whole object. Writes parse it, set
 * one key, and store the full string again.
 */
package network.columba.app.viewmodel

import android.util.Log
import network.columba.app.data.model.BluetoothType
import network.columba.app.data.model.DeviceTypeCache
import org.json.JSONObject

/**
 * Caches whether a Bluetooth device is Classic or BLE, persisted to SharedPreferences.
 */
internal class RNodeWizardDeviceTypeCache(
    private val viewModel: RNodeWizardViewModel,
) : DeviceTypeCache {
    override fun getCachedType(address: String): BluetoothType? {
        // A missing preference reads as an empty object, so the first lookup returns null.
        val json = viewModel.deviceTypePrefs.getString("device_type_cache", "{}") ?: "{}"
        return try {
            val obj = JSONObject(json)
            if (obj.has(address)) {
                // Stored values other than the two type names are treated as uncached.
                when (obj.optString(address)) {
                    "CLASSIC" -> BluetoothType.CLASSIC
                    "BLE" -> BluetoothType.BLE
                    else -> null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            // Malformed stored JSON is logged and reported as uncached.
            Log.e("RNodeWizardVM", "Failed to read device type cache", e)
            null
        }
    }

    override fun cacheType(
        address: String,
        type: BluetoothType,
    ) {
        try {
            val json = viewModel.deviceTypePrefs.getString("device_type_cache", "{}") ?: "{}"
            val obj = JSONObject(json)
            // Overwrites any earlier type for the same address.
            obj.put(address, type.name)
            viewModel.deviceTypePrefs
                .edit()
                .putString("device_type_cache", obj.toString())
                .apply()
            Log.d("RNodeWizardVM", "Cached device type: $address -> $type")
        } catch (e: Exception) {
            Log.e("RNodeWizardVM", "Failed to cache device type", e)
        }
    }
}

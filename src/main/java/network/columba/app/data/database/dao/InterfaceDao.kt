package network.columba.app.data.database.dao

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.data.database.entity.InterfaceEntity
import org.json.JSONException
import org.json.JSONObject

internal class HasBluetoothInterfaceFlow(
    private val upstream: Flow<List<InterfaceEntity>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once per upstream list, even when the result repeats; an empty list yields false.
        upstream.collect { interfaces -> collector.emit(interfaces.any { it.requiresBluetooth() }) }
    }
}

// An RNode counts as Bluetooth unless set to TCP or USB; an unreadable config counts as Bluetooth too.
private fun InterfaceEntity.requiresBluetooth(): Boolean {
    if (type == "AndroidBLE") return true
    if (type != "RNode") return false

    return try {
        // A missing connection_mode also lands in else, so it counts as Bluetooth.
        when (JSONObject(configJson).optString("connection_mode")) {
            "tcp", "usb" -> false
            else -> true
        }
    } catch (_: JSONException) {
        true
    }
}

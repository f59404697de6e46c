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

/** Room DAO for the configured network interfaces; the SQL stands in [InterfaceDao_Impl]. */
@androidx.room.Dao
interface InterfaceDao {
    fun getAllInterfaces(): Flow<List<InterfaceEntity>>

    fun getEnabledInterfaces(): Flow<List<InterfaceEntity>>

    suspend fun getAllInterfacesList(): List<InterfaceEntity>

    suspend fun getInterfaceById(id: Long): InterfaceEntity?

    fun getEnabledInterfaceCount(): Flow<Int>

    fun getTotalInterfaceCount(): Flow<Int>

    /** Returns the new row id. */
    suspend fun insertInterface(entity: InterfaceEntity): Long

    suspend fun updateInterface(entity: InterfaceEntity)

    suspend fun setInterfaceEnabled(id: Long, enabled: Boolean)

    suspend fun deleteInterface(id: Long)

    suspend fun deleteAllInterfaces()

    fun hasBluetoothInterface(): Flow<Boolean> = HasBluetoothInterfaceFlow(getEnabledInterfaces())
}

package network.columba.app.data.repository

import android.bluetooth.BluetoothManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import network.columba.app.data.model.BleConnectionInfo
import network.columba.app.data.model.BleConnectionsState
import network.columba.app.rns.api.RnsTransportAdmin
import org.json.JSONArray
import org.json.JSONObject

/**
 * The BLE peers the network service is connected to, as it reports them: a JSON array with one
 * object per peer (identityHash, peerName, currentMac, rssi, connectedAt).
 */
@Singleton
class BleStatusRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val transportAdmin: RnsTransportAdmin,
) {
    private val refreshed = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Every report the service pushes, and each one [refresh] asks for. */
    val connectedPeersFlow: Flow<BleConnectionsState>
        get() =
            merge(transportAdmin.bleConnectionsFlow, refreshed)
                .map { json -> if (bluetoothEnabled()) BleConnectionsState.Success(parse(json)) else BleConnectionsState.BluetoothDisabled }
                .catch { emit(BleConnectionsState.Error(it.message ?: it.javaClass.simpleName)) }

    suspend fun refresh() {
        refreshed.emit(transportAdmin.getBleConnectionDetails())
    }

    /** Drops the link to the peer, then reads the list again. */
    suspend fun disconnectPeer(address: String) {
        transportAdmin.disconnectBlePeer(address)
        refresh()
    }

    private fun bluetoothEnabled(): Boolean =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.isEnabled == true

    internal fun parse(json: String): List<BleConnectionInfo> {
        val array = JSONArray(json)
        return (0 until array.length()).map { array.getJSONObject(it) }.filter { it.has("currentMac") }.map { o ->
            BleConnectionInfo(o.text("identityHash"), o.text("peerName"), o.getString("currentMac"), o.optInt("rssi").takeIf { o.has("rssi") }, o.optLong("connectedAt"))
        }
    }

    private fun JSONObject.text(key: String): String? = if (isNull(key)) null else optString(key)
}

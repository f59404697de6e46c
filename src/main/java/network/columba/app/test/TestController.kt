package network.columba.app.test

import android.util.Log
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.api.model.NetworkRestriction

object TestController {
    private const val TAG = "COLUMBA_TEST"

    private suspend fun collectLocationTelemetry() {
        // Collects until the coroutine is cancelled, and throws at once if rnsTelemetry is null.
        rnsTelemetry!!.locationTelemetryFlow.collect { update ->
            val json = org.json.JSONObject()
            json.put("type", update.type)
            json.put("lat", update.lat)
            json.put("lng", update.lng)
            json.put("acc", update.acc)
            json.put("ts", update.ts)
            // A value of exactly 0.0 is treated as absent, so a real zero altitude, speed or
            // bearing never appears in the logged JSON.
            if (update.altitude != 0.0) json.put("altitude", update.altitude)
            if (update.speed != 0.0) json.put("speed", update.speed)
            if (update.bearing != 0.0) json.put("bearing", update.bearing)
            if (update.expires != null) json.put("expires", update.expires)
            if (update.cease) json.put("cease", true)
            // Zero or negative radii are left out.
            if (update.approxRadius > 0) json.put("approxRadius", update.approxRadius)
            if (update.sourceHash != null) json.put("source_hash", update.sourceHash)

            update.appearance?.let { 

                val appJson = org.json.JSONObject()
                appJson
                    .put("icon_name", it.iconName)
                    .put("foreground_color", it.foregroundColor)
                    .put("background_color", it.backgroundColor)
                json.put("appearance", appJson)
            }

            Log.i(TAG, "rx_location source=stream json=${escape(json.toString())}")
        }
    }

    private suspend fun addTcpClient(
        name: String,
        host: String,
        port: Int,
    ) {
        // Any existing interface with this name is deleted first, so repeated calls replace it
        // rather than add a duplicate.
        interfaceRepo!!.findInterfaceByName(name)?.let { interfaceRepo!!.deleteInterface(it.id) }
        val config =
            InterfaceConfig.TCPClient(
                name = name,
                enabled = true,
                targetHost = host,
                targetPort = port,
                kissFraming = false,
                mode = "full",
                networkRestriction = NetworkRestriction.ANY,
            )
        val id = interfaceRepo!!.insertInterface(config)
        applyAndLog("interface_added", "name=${escape(name)} id=$id type=TCPClient host=${escape(host)} port=$port")
    }

    private suspend fun announce() {
        val destResult = rnsLxmf!!.getLxmfDestination()
        val dest = destResult.getOrNull()
        // getOrNull maps a failed result to null as well, so a lookup error and a missing
        // destination both log no_active_destination and skip announcing.
        if (dest == null) {
            Log.i(TAG, "announce_err reason=no_active_destination")
            return
        }
        val result = rnsCore!!.triggerAutoAnnounce("Пульс Android BLE Physical Test")
        if (result.isSuccess) {
            Log.i(TAG, "announced dest=${dest.hexHash}")
        } else {
            Log.i(
                TAG,
                "announce_err dest=${dest.hexHash} reason=${escape(result.exceptionOrNull()?.message ?: "unknown")}",
            )
        }
    }

}

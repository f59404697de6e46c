package network.columba.app.test

import android.util.Log
import kotlinx.coroutines.flow.first
import network.columba.app.rns.api.model.NetworkStatus

/**
 * Emits one `live_state` line describing the running transport engine,
 * followed by one `live_iface` line per interface the engine reports.
 *
 * All exceptions are caught and logged as `live_state_err`.
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun logLiveState() {
    try {
        // An unset controller field throws here and is reported as live_state_err.
        val status = TestController.rnsCore!!.networkStatus.value
        val statusStr = when (status) {
            is NetworkStatus.READY -> "READY"
            is NetworkStatus.INITIALIZING -> "INITIALIZING"
            is NetworkStatus.CONNECTING -> "CONNECTING"
            is NetworkStatus.SHUTDOWN -> "SHUTDOWN"
            is NetworkStatus.ERROR -> "ERROR"
            else -> status.toString()
        }
        val dbCount = TestController.interfaceRepo!!.enabledInterfaceCount.first()
        val enabledNames = TestController.interfaceRepo!!.allInterfaceEntities.first()
            .filter { it.enabled }.map { it.name }.sorted()

        // Interface state as reported by the transport engine's debug info.
        val debug = TestController.rnsTransportAdmin!!.getDebugInfo()
        @Suppress("UNCHECKED_CAST")
        val liveIfaces = debug["interfaces"] as? List<Map<String, Any?>> ?: emptyList()
        // Only a Boolean true counts as online; a missing, null or string value counts as offline.
        val onlineCount = liveIfaces.count { it["online"] == true }
        // "-" keeps the enabled field non-blank when no interface is enabled, and is logged
        // unescaped.
        val enabledStr = enabledNames.joinToString("|").ifEmpty { "-" }
        val initialized = debug["initialized"] == true
        val liveSize = liveIfaces.size
        val enabledEsc = if (enabledStr == "-") "-" else escape(enabledStr)

        Log.i(
            "COLUMBA_TEST",
            "live_state status=$statusStr initialized=$initialized " +
                "db=$dbCount live=$liveSize online=$onlineCount enabled=$enabledEsc",
        )
        // One row per interface the engine reports.
        for (iface in liveIfaces) {
            val name = iface["name"] ?: "?"
            Log.i("COLUMBA_TEST", "live_iface " + escape(name.toString()))
        }
    } catch (e: Exception) {
        Log.e("COLUMBA_TEST", "live_state_err reason=${escape(e.javaClass.simpleName + ":" + (e.message ?: ""))}")
    }
}

package network.columba.app.rns.backend.py

import com.chaquo.python.PyObject

/**
 * Builds the shared-instance access snippet for the given Reticulum instance.
 * Returns null when the instance is not hosting a shared instance or has no rpc_key.
 */
internal fun sharedInstanceAccessConfig(instance: PyObject?): String? {
    // A null instance, a missing attribute or a null value all count as not hosting.
    val isHost = instance?.get("is_shared_instance")?.toJava(Boolean::class.java) ?: false
    // rpc_key is only read while hosting, so a non-host never gets a key snippet.
    val rpcKey = if (isHost) instance?.get("rpc_key")?.toJava(ByteArray::class.java) else null
    return formatSharedInstanceAccessConfig(isHost, rpcKey)
}

/**
 * Returns null when no row has that name; the first match wins. A missing or non-numeric counter
 * becomes 0, and a missing online flag becomes false.
 */
internal fun interfaceStatsFromSnapshot(
    interfaces: List<Map<String, Any?>>,
    interfaceName: String,
): Map<String, Any?>? =
    interfaces.firstOrNull { it["name"] == interfaceName }?.let { row ->
        mapOf<String, Any?>(
            "online" to (row["online"] as? Boolean ?: false),
            "rxb" to ((row["rx_bytes"] as? Number)?.toLong() ?: 0L),
            "txb" to ((row["tx_bytes"] as? Number)?.toLong() ?: 0L),
        )
    }

/**
 * Format the [reticulum] snippet that echoes our shared-instance listener.
 * Returns null when we are not currently hosting a shared instance or
 * the rpc_key isn't available.
 */
internal fun formatSharedInstanceAccessConfig(
    isHosting: Boolean,
    rpcKey: ByteArray?,
): String? {
    if (!isHosting) return null
    // An empty key is treated like a missing one, so the snippet never has a blank rpc_key.
    if (rpcKey == null || rpcKey.isEmpty()) return null
    // Masking with 0xff keeps signed bytes at two hex digits, so bytes 0x0A and -1 give "0aff"
    // rather than "0affffffff".
    val rpcHex = rpcKey.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    // Fixed shared-instance and control ports.
    return buildString {
        appendLine("[reticulum]")
        appendLine("  share_instance = yes")
        appendLine("  shared_instance_type = tcp")
        appendLine("  shared_instance_port = 37428")
        appendLine("  instance_control_port = 37429")
        appendLine("  rpc_key = $rpcHex")
    }
}

/**
 * Extract a concise, user-readable label for a local IPC / loopback interface.
 *
 * Returns a pair: (name, type). Shared-instance server interfaces are shown by
 * their socket path ("unix:/path") when one is available, otherwise by their TCP
 * bind port (37428 when unset). Client interfaces are shown by their target
 * address or port; any other interface keeps its raw name, with the type taken
 * from the part before the first "[".
 */
internal fun formatLocalInterfaceLabel(
    pyClassName: String,
    bindPort: String?,
    socketPath: String?,
    targetIp: String?,
    targetPort: String?,
    rawName: String,
): Pair<String, String> =
    when (pyClassName) {
        "LocalServerInterface" -> {
            // NUL characters are removed and the literal "None" counts as no socket path.
            val socket =
                socketPath
                    ?.replace("\u0000", "")
                    ?.takeIf { it.isNotBlank() && it != "None" }
            // Prefer the socket path; fall back to the bind port, then to the default port.
            val bindLabel =
                when {
                    socket != null && socket.isNotBlank() -> "unix:$socket"
                    bindPort == null || bindPort.isBlank() -> "TCP 37428"
                    bindPort == "None" -> "TCP 37428"
                    else -> "TCP $bindPort"
                }
            val name = "Shared Instance @ $bindLabel"
            name to "Shared Instance (host)"
        }
        "LocalClientInterface" -> {
            val target =
                run {
                    val ipOk = targetIp?.takeIf { it.isNotBlank() && it != "None" }
                    val portOk = targetPort?.takeIf { it.isNotBlank() && it != "None" }
                    when {
                        // An address with no port falls back to rawName rather than showing the
                        // address alone.
                        ipOk != null && portOk != null -> "$ipOk:$portOk"
                        portOk != null -> "port $portOk"
                        else -> rawName
                    }
                }
            "Client @ $target" to "Shared Instance (client)"
        }
        else -> {
            // Keep the full name; the type is the name without its "[...]" suffix.
            rawName to rawName.substringBefore("[").trim()
        }
    }

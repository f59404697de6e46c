package network.columba.app.rns.ipc

import network.columba.app.rns.api.model.CallAudioRoute

/**
 * Encoder for call audio routes exchanged over IPC.
 *
 * Each route is encoded as one string whose fields are separated by the ASCII unit
 * separator 0x1F: device id, type, active flag and name. Only the trailing name field
 * may itself contain the separator, because decoding splits into at most four fields.
 */
object CallAudioRouteCodec {
    const val FIELD_SEPARATOR = '\u001F'
    const val ACTIVE_TRUE = "1"
    const val ACTIVE_FALSE = "0"

    /**
     * Example: device 3, type 2, active, name "Speaker" becomes "3", "2", "1", "Speaker" joined by
     * 0x1F.
     */
    fun encode(route: CallAudioRoute): String =
        listOf(
            route.deviceId.toString(),
            route.type.toString(),
            if (route.isActive) ACTIVE_TRUE else ACTIVE_FALSE,
            route.name,
        ).joinToString(FIELD_SEPARATOR.toString())

    fun encode(routes: List<CallAudioRoute>): List<String> = routes.map(::encode)

    fun decode(entries: List<String>): List<CallAudioRoute> =
        entries.mapNotNull { entry ->
            val fields = entry.split(FIELD_SEPARATOR, limit = 4)
            // A malformed entry, with fewer than four fields or a non-integer device id or type,
            // is skipped instead of failing the whole list.
            if (fields.size != 4) return@mapNotNull null
            val deviceId = fields[0].toIntOrNull() ?: return@mapNotNull null
            val type = fields[1].toIntOrNull() ?: return@mapNotNull null
            // Any active flag other than "1", including an empty one, decodes as inactive.
            CallAudioRoute(
                deviceId = deviceId,
                type = type,
                name = fields[3],
                isActive = fields[2] == ACTIVE_TRUE,
            )
        }
}

package network.columba.app.rns.api.util

import org.json.JSONObject

/**
 * Pure helpers that cross the boundary between typed Kotlin values
 * (`threadId: ByteArray?`, `replyToMessageHash: String?`) and the fieldsJson format.
 *
 * Thread ids are hex-encoded under JSON key "8"; reply hashes are hex strings
 * under JSON key "48".
 */
object ThreadFieldCodec {
    const val THREAD_ID_FIELDS_JSON_KEY = "8"
    const val REPLY_HASH_FIELDS_JSON_KEY = "48"

    fun threadIdFromFieldsJson(fieldsJson: String?): ByteArray? =
        try {
            val value = fieldsJson?.let { JSONObject(it).opt(THREAD_ID_FIELDS_JSON_KEY) }
            val hex = value as? String
            // An odd length or any non-hex character means no thread id, so malformed values never
            // reach hexToBytes.
            if (hex.isNullOrEmpty() || hex.length % 2 != 0 || !hex.isHex()) {
                null
            } else {
                // An empty id counts as absent, matching threadIdToFieldsJson, which never writes
                // one.
                hexToBytes(hex)?.takeIf { it.isNotEmpty() }
            }
        } catch (_: Exception) {
            null
        }

    /**
     * Extract the reply-to-message hash (JSON key "48") from a message's `fieldsJson`,
     * if the sender attached one. Returns the hash lowercased.
     */
    fun replyHashFromFieldsJson(fieldsJson: String?): String? =
        try {
            val value = fieldsJson?.let { JSONObject(it).opt(REPLY_HASH_FIELDS_JSON_KEY) }
            val hex = value as? String
            // Only emptiness is checked here; the hash is not validated as hex.
            hex?.takeIf { it.isNotEmpty() }?.lowercase()
        } catch (_: Exception) {
            null
        }

    fun threadIdToFieldsJson(threadId: ByteArray?): String? {
        if (threadId == null || threadId.isEmpty()) return null
        // The result holds only key "8", never other fields.
        return JSONObject().put(THREAD_ID_FIELDS_JSON_KEY, threadId.toHex()).toString()
    }

    private fun String.isHex(): Boolean = all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }
}

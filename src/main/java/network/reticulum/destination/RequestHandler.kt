package network.reticulum.destination

import network.reticulum.identity.Identity

/**
 * Registered request handler for a path.
 *
 * @property path The registered request path (e.g., "/status").
 * @property responseGenerator Function returning response bytes or null.
 *   Parameters: (path, requestId, requestData, link.linkId, remoteIdentity, requestedAt).
 * @property allow Policy mode for identification enforcement (ALLOW_ALL, ALLOW_LIST, or ALLOW_NONE).
 * @property allowedList List of peer identity hashes permitted when [allow] is [RequestPolicy.ALLOW_LIST].
 * @property autoCompress Whether to enable automatic compression of responses.
 */
data class RequestHandler(
    val path: String,
    val responseGenerator: (String, ByteArray, ByteArray, ByteArray, Identity?, Long) -> ByteArray?,
    val allow: Int,
    val allowedList: List<ByteArray>?,
    val autoCompress: Boolean
)

/*
 * Reads the signature evidence bytes for a message and identity through the given DAO; the result
 * may be null.
 */
package network.columba.app.data.db.dao

suspend fun readSignatureEvidenceBlock(
    dao: MessageDao_Impl,
    messageId: String,
    identityHash: String,
): ByteArray? = dao.readSignatureEvidence(messageId, identityHash)

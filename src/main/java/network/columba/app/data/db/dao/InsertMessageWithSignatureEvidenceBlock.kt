/*
 * Inserts a message row together with its optional signature evidence bytes by handing both to the
 * given DAO.
 */
package network.columba.app.data.db.dao

import network.columba.app.data.db.entity.MessageEntity

suspend fun insertMessageWithSignatureEvidenceBlock(
    dao: MessageDao_Impl,
    message: MessageEntity,
    signatureEvidence: ByteArray?,
) = dao.insertMessageWithSignatureEvidence(message, signatureEvidence)

/*
 * Binds a MessageEntity to one SQLite UPDATE for Room, rewriting every stored column of the row
 * whose id and identityHash both equal the entity's. createQuery supplies the statement text and
 * bind fills its 24 positional parameters. The first 22 set columns in the listed order, and the
 * last two feed the WHERE clause. The DAO is used only to turn the signature status enum into
 * text.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.MessageEntity

/**
 * Update adapter for MessageEntity, matching rows on id and identityHash.
 */
class MessageUpdateAdapter(
    private val messageDao: MessageDao_Impl,
) : EntityDeleteOrUpdateAdapter<MessageEntity>() {

    /**
     * Each SET column's position must equal its bind index below, so adding or reordering a column
     * means renumbering bind. OR ABORT makes a constraint violation abort this statement.
     */
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `messages` SET `id` = ?,`conversationHash` = ?,`identityHash` = ?,`content` = ?,`timestamp` = ?,`isFromMe` = ?,`status` = ?,`isRead` = ?,`fieldsJson` = ?,`reactionsJson` = ?,`deliveryMethod` = ?,`errorMessage` = ?,`replyToMessageId` = ?,`receivedHopCount` = ?,`receivedInterface` = ?,`receivedRssi` = ?,`receivedSnr` = ?,`receivedAt` = ?,`sentInterface` = ?,`signatureStatus` = ?,`notificationHandled` = ?,`threadId` = ?" +
                " WHERE `id` = ? AND `identityHash` = ?"

    /**
     * Indexes 1–22 follow the SET list. Nullable fields bind SQL NULL explicitly rather than being
     * skipped, so a null in the entity clears the stored value.
     */
    protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.conversationHash)
        statement.bindText(3, entity.identityHash)
        statement.bindText(4, entity.content)
        statement.bindLong(5, entity.timestamp)
        // Booleans are stored as integers: isFromMe true binds 1, false binds 0. isRead and
        // notificationHandled are bound the same way.
        val _tmp = if (entity.isFromMe) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.status)
        val _tmp_1 = if (entity.isRead) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmpFieldsJson = entity.fieldsJson
        if (_tmpFieldsJson == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpFieldsJson)
        }
        val _tmpReactionsJson = entity.reactionsJson
        if (_tmpReactionsJson == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpReactionsJson)
        }
        val _tmpDeliveryMethod = entity.deliveryMethod
        if (_tmpDeliveryMethod == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpDeliveryMethod)
        }
        val _tmpErrorMessage = entity.errorMessage
        if (_tmpErrorMessage == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpErrorMessage)
        }
        val _tmpReplyToMessageId = entity.replyToMessageId
        if (_tmpReplyToMessageId == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpReplyToMessageId)
        }
        val _tmpReceivedHopCount = entity.receivedHopCount
        if (_tmpReceivedHopCount == null) {
            statement.bindNull(14)
        } else {
            // The hop count is widened to Long because bindLong is the only integer binder used
            // here.
            statement.bindLong(14, _tmpReceivedHopCount.toLong())
        }
        val _tmpReceivedInterface = entity.receivedInterface
        if (_tmpReceivedInterface == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, _tmpReceivedInterface)
        }
        val _tmpReceivedRssi = entity.receivedRssi
        if (_tmpReceivedRssi == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, _tmpReceivedRssi.toLong())
        }
        val _tmpReceivedSnr = entity.receivedSnr
        if (_tmpReceivedSnr == null) {
            statement.bindNull(17)
        } else {
            // The SNR goes through bindDouble, so it is stored as a floating-point value.
            statement.bindDouble(17, _tmpReceivedSnr.toDouble())
        }
        val _tmpReceivedAt = entity.receivedAt
        if (_tmpReceivedAt == null) {
            statement.bindNull(18)
        } else {
            statement.bindLong(18, _tmpReceivedAt)
        }
        val _tmpSentInterface = entity.sentInterface
        if (_tmpSentInterface == null) {
            statement.bindNull(19)
        } else {
            statement.bindText(19, _tmpSentInterface)
        }
        val _tmpSignatureStatus = entity.signatureStatus
        if (_tmpSignatureStatus == null) {
            statement.bindNull(20)
        } else {
            // The enum is written through the DAO's converter, so reads must use the matching
            // string-to-enum mapping.
            statement.bindText(20, messageDao.__SignatureStatus_enumToString(_tmpSignatureStatus))
        }
        val _tmp_2 = if (entity.notificationHandled) 1 else 0
        statement.bindLong(21, _tmp_2.toLong())
        val _tmpThreadId = entity.threadId
        if (_tmpThreadId == null) {
            statement.bindNull(22)
        } else {
            // threadId is written as raw bytes with bindBlob.
            statement.bindBlob(22, _tmpThreadId)
        }
        // The key comes from the same entity, so the id column is rewritten with the value it
        // already matches, and a row whose identityHash differs is left untouched.
        statement.bindText(23, entity.id)
        statement.bindText(24, entity.identityHash)
    }
}

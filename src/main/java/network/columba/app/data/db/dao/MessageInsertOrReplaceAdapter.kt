/*
 * Writes a MessageEntity into the messages table as one 22-column row, replacing any stored row it
 * conflicts with. createQuery gives the SQL and bind fills the placeholders in column order. The
 * DAO is used only to convert the signature status enum to text. The binding matches the
 * insert-or-ignore adapter column for column, so a column change must be made in both.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import network.columba.app.data.db.entity.MessageEntity
import network.columba.app.domain.model.SignatureStatus

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class MessageInsertOrReplaceAdapter(
  private val dao: MessageDao_Impl
) : EntityInsertAdapter<MessageEntity>() {
  /**
   * With OR REPLACE, SQLite deletes a row that conflicts on a uniqueness constraint before
   * inserting, so the new entity replaces it whole: a field that is null here overwrites the
   * stored value with NULL instead of keeping it.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `messages` (`id`,`conversationHash`,`identityHash`,`content`,`timestamp`,`isFromMe`,`status`,`isRead`,`fieldsJson`,`reactionsJson`,`deliveryMethod`,`errorMessage`,`replyToMessageId`,`receivedHopCount`,`receivedInterface`,`receivedRssi`,`receivedSnr`,`receivedAt`,`sentInterface`,`signatureStatus`,`notificationHandled`,`threadId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
    // Indices are 1-based and tied to the column order in the query, so each later index moves
    // when a column is added or reordered.
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.conversationHash)
    statement.bindText(3, entity.identityHash)
    statement.bindText(4, entity.content)
    statement.bindLong(5, entity.timestamp)
    // true is stored as 1 and false as 0.
    val _tmp: Int = if (entity.isFromMe) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    statement.bindText(7, entity.status)
    val _tmp_1: Int = if (entity.isRead) 1 else 0
    statement.bindLong(8, _tmp_1.toLong())
    // Absent values are bound as SQL NULL, so every placeholder is set for this entity and no
    // binding left from an earlier use of the statement carries over.
    val _tmpFieldsJson: String? = entity.fieldsJson
    if (_tmpFieldsJson == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpFieldsJson)
    }
    val _tmpReactionsJson: String? = entity.reactionsJson
    if (_tmpReactionsJson == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpReactionsJson)
    }
    val _tmpDeliveryMethod: String? = entity.deliveryMethod
    if (_tmpDeliveryMethod == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpDeliveryMethod)
    }
    val _tmpErrorMessage: String? = entity.errorMessage
    if (_tmpErrorMessage == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpErrorMessage)
    }
    val _tmpReplyToMessageId: String? = entity.replyToMessageId
    if (_tmpReplyToMessageId == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpReplyToMessageId)
    }
    val _tmpReceivedHopCount: Int? = entity.receivedHopCount
    if (_tmpReceivedHopCount == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpReceivedHopCount.toLong())
    }
    val _tmpReceivedInterface: String? = entity.receivedInterface
    if (_tmpReceivedInterface == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpReceivedInterface)
    }
    val _tmpReceivedRssi: Int? = entity.receivedRssi
    if (_tmpReceivedRssi == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpReceivedRssi.toLong())
    }
    val _tmpReceivedSnr: Float? = entity.receivedSnr
    if (_tmpReceivedSnr == null) {
      statement.bindNull(17)
    } else {
      // The Float signal-to-noise value is widened to Double for binding as a real number.
      statement.bindDouble(17, _tmpReceivedSnr.toDouble())
    }
    val _tmpReceivedAt: Long? = entity.receivedAt
    if (_tmpReceivedAt == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmpReceivedAt)
    }
    val _tmpSentInterface: String? = entity.sentInterface
    if (_tmpSentInterface == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmpSentInterface)
    }
    val _tmpSignatureStatus: SignatureStatus? = entity.signatureStatus
    if (_tmpSignatureStatus == null) {
      statement.bindNull(20)
    } else {
      // The enum goes in as the text from the DAO's converter, and reading it back depends on that
      // same mapping.
      statement.bindText(20, dao.__SignatureStatus_enumToString(_tmpSignatureStatus))
    }
    val _tmp_2: Int = if (entity.notificationHandled) 1 else 0
    statement.bindLong(21, _tmp_2.toLong())
    val _tmpThreadId: ByteArray? = entity.threadId
    if (_tmpThreadId == null) {
      statement.bindNull(22)
    } else {
      statement.bindBlob(22, _tmpThreadId)
    }
  }
}

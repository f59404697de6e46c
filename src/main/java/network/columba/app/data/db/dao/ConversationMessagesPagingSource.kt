/*
 * Reads one page of conversation messages for Room paging and turns each row into a MessageEntity.
 * LimitOffsetPagingSource builds the limited and offset query and hands it to convertRows.
 * convertRows prepares that SQL on a connection from the DAO's database, binds its arguments,
 * resolves every column position by name once, then steps through the rows and maps each column
 * into a constructor argument. The tables array goes to the parent, which watches those tables to
 * decide when this source is no longer valid.
 */
package network.columba.app.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import network.columba.app.data.db.entity.MessageEntity
import network.columba.app.domain.model.SignatureStatus

/**
 * Being private, only code in this file can create it. It keeps the DAO to reach both its database
 * handle and its SignatureStatus converter.
 */
private class ConversationMessagesPagingSource(
    query: RoomRawQuery,
    private val dao: MessageDao_Impl,
    db: RoomDatabase,
    tables: Array<String>
) : LimitOffsetPagingSource<MessageEntity>(query, db, *tables) {
  /**
   * Returns entities in the order the query yields the rows. A page with no rows gives an empty
   * list.
   */
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
      List<MessageEntity> {
    // Runs the block on a read-only connection and does not wrap it in a transaction.
    return performSuspending(dao.__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
      // The arguments must be bound before the first step, or the query runs with its placeholders
      // unbound.
      limitOffsetQuery.getBindingFunction().invoke(_stmt)
      try {
        // Every position is looked up once, before the loop. If the query lacks any of these
        // columns, getColumnIndexOrThrow throws before a single row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfConversationHash: Int = getColumnIndexOrThrow(_stmt, "conversationHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsFromMe: Int = getColumnIndexOrThrow(_stmt, "isFromMe")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _columnIndexOfFieldsJson: Int = getColumnIndexOrThrow(_stmt, "fieldsJson")
        val _columnIndexOfReactionsJson: Int = getColumnIndexOrThrow(_stmt, "reactionsJson")
        val _columnIndexOfDeliveryMethod: Int = getColumnIndexOrThrow(_stmt, "deliveryMethod")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _columnIndexOfReplyToMessageId: Int = getColumnIndexOrThrow(_stmt, "replyToMessageId")
        val _columnIndexOfReceivedHopCount: Int = getColumnIndexOrThrow(_stmt, "receivedHopCount")
        val _columnIndexOfReceivedInterface: Int = getColumnIndexOrThrow(_stmt, "receivedInterface")
        val _columnIndexOfReceivedRssi: Int = getColumnIndexOrThrow(_stmt, "receivedRssi")
        val _columnIndexOfReceivedSnr: Int = getColumnIndexOrThrow(_stmt, "receivedSnr")
        val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_stmt, "receivedAt")
        val _columnIndexOfSentInterface: Int = getColumnIndexOrThrow(_stmt, "sentInterface")
        val _columnIndexOfSignatureStatus: Int = getColumnIndexOrThrow(_stmt, "signatureStatus")
        val _columnIndexOfNotificationHandled: Int = getColumnIndexOrThrow(_stmt, "notificationHandled")
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _result: MutableList<MessageEntity> = mutableListOf()
        // step() returns false once the rows run out, which ends the loop.
        while (_stmt.step()) {
          val _item: MessageEntity
          val _tmpId: String
          // The text and timestamp columns up to status are read with no null check, since these
          // MessageEntity fields are non-null.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpConversationHash: String
          _tmpConversationHash = _stmt.getText(_columnIndexOfConversationHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsFromMe: Boolean
          val _tmp: Int
          // Booleans are stored as integers. For example, 0 maps to false and 1 maps to true.
          _tmp = _stmt.getLong(_columnIndexOfIsFromMe).toInt()
          _tmpIsFromMe = _tmp != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsRead: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_1 != 0
          // Each nullable column is checked with isNull first, so SQL NULL becomes Kotlin null and
          // not a default such as 0 or an empty string.
          val _tmpFieldsJson: String?
          if (_stmt.isNull(_columnIndexOfFieldsJson)) {
            _tmpFieldsJson = null
          } else {
            _tmpFieldsJson = _stmt.getText(_columnIndexOfFieldsJson)
          }
          val _tmpReactionsJson: String?
          if (_stmt.isNull(_columnIndexOfReactionsJson)) {
            _tmpReactionsJson = null
          } else {
            _tmpReactionsJson = _stmt.getText(_columnIndexOfReactionsJson)
          }
          val _tmpDeliveryMethod: String?
          if (_stmt.isNull(_columnIndexOfDeliveryMethod)) {
            _tmpDeliveryMethod = null
          } else {
            _tmpDeliveryMethod = _stmt.getText(_columnIndexOfDeliveryMethod)
          }
          val _tmpErrorMessage: String?
          if (_stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpErrorMessage = null
          } else {
            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
          }
          val _tmpReplyToMessageId: String?
          if (_stmt.isNull(_columnIndexOfReplyToMessageId)) {
            _tmpReplyToMessageId = null
          } else {
            _tmpReplyToMessageId = _stmt.getText(_columnIndexOfReplyToMessageId)
          }
          val _tmpReceivedHopCount: Int?
          if (_stmt.isNull(_columnIndexOfReceivedHopCount)) {
            _tmpReceivedHopCount = null
          } else {
            // The integer is read as a 64-bit Long and narrowed with toInt to fit the Int? field.
            _tmpReceivedHopCount = _stmt.getLong(_columnIndexOfReceivedHopCount).toInt()
          }
          val _tmpReceivedInterface: String?
          if (_stmt.isNull(_columnIndexOfReceivedInterface)) {
            _tmpReceivedInterface = null
          } else {
            _tmpReceivedInterface = _stmt.getText(_columnIndexOfReceivedInterface)
          }
          val _tmpReceivedRssi: Int?
          if (_stmt.isNull(_columnIndexOfReceivedRssi)) {
            _tmpReceivedRssi = null
          } else {
            _tmpReceivedRssi = _stmt.getLong(_columnIndexOfReceivedRssi).toInt()
          }
          val _tmpReceivedSnr: Float?
          if (_stmt.isNull(_columnIndexOfReceivedSnr)) {
            _tmpReceivedSnr = null
          } else {
            // SNR is read as a double and narrowed to Float. A stored 7.25, for example, stays
            // 7.25.
            _tmpReceivedSnr = _stmt.getDouble(_columnIndexOfReceivedSnr).toFloat()
          }
          val _tmpReceivedAt: Long?
          if (_stmt.isNull(_columnIndexOfReceivedAt)) {
            _tmpReceivedAt = null
          } else {
            _tmpReceivedAt = _stmt.getLong(_columnIndexOfReceivedAt)
          }
          val _tmpSentInterface: String?
          if (_stmt.isNull(_columnIndexOfSentInterface)) {
            _tmpSentInterface = null
          } else {
            _tmpSentInterface = _stmt.getText(_columnIndexOfSentInterface)
          }
          val _tmpSignatureStatus: SignatureStatus?
          if (_stmt.isNull(_columnIndexOfSignatureStatus)) {
            _tmpSignatureStatus = null
          } else {
            // Non-null text is passed to the DAO's converter. What happens to an unrecognised
            // value depends on that function.
            _tmpSignatureStatus = dao.__SignatureStatus_stringToEnum(_stmt.getText(_columnIndexOfSignatureStatus))
          }
          val _tmpNotificationHandled: Boolean
          val _tmp_2: Int
          // The same integer-to-boolean rule as isFromMe applies here: 0 gives false.
          _tmp_2 = _stmt.getLong(_columnIndexOfNotificationHandled).toInt()
          _tmpNotificationHandled = _tmp_2 != 0
          val _tmpThreadId: ByteArray?
          if (_stmt.isNull(_columnIndexOfThreadId)) {
            _tmpThreadId = null
          } else {
            // The thread id is kept as raw blob bytes, with no decoding.
            _tmpThreadId = _stmt.getBlob(_columnIndexOfThreadId)
          }
          // The arguments are positional, so their order must match the MessageEntity constructor
          // exactly. Adding a column means adding its index lookup, its read, and its argument in
          // the matching position.
          _item = MessageEntity(_tmpId,_tmpConversationHash,_tmpIdentityHash,_tmpContent,_tmpTimestamp,_tmpIsFromMe,_tmpStatus,_tmpIsRead,_tmpFieldsJson,_tmpReactionsJson,_tmpDeliveryMethod,_tmpErrorMessage,_tmpReplyToMessageId,_tmpReceivedHopCount,_tmpReceivedInterface,_tmpReceivedRssi,_tmpReceivedSnr,_tmpReceivedAt,_tmpSentInterface,_tmpSignatureStatus,_tmpNotificationHandled,_tmpThreadId)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup, a read
        // or the converter throws partway through a page.
        _stmt.close()
      }
    }
  }
}

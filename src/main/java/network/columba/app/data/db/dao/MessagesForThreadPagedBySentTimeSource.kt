/*
 * Turns pages of message rows into MessageEntity objects for Android paging. The Room base class
 * builds the limited and offset query and calls convertRows to load a page. convertRows runs that
 * query on a read-only connection of the dao's database, binds its arguments, and looks up each
 * column index by name once. It then turns each row into an entity. The dao supplies both the
 * database handle and the converter for the signature status text.
 */
package network.columba.app.data.db.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import network.columba.app.data.db.entity.MessageEntity
import network.columba.app.domain.model.SignatureStatus

/**
 * Paging source over the given raw query. The tables array tells the base class which table
 * changes invalidate the source, so it should name each table the query reads.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier", "PackageDirectoryMismatch")
public class MessagesForThreadPagedBySentTimeSource(
  query: RoomRawQuery,
  db: RoomDatabase,
  public val dao: MessageDao_Impl,
  tables: Array<String>,
) : LimitOffsetPagingSource<MessageEntity>(query, db, *tables) {
  /**
   * Runs with isReadOnly true and no transaction. The returned list holds one entity per row, in
   * the order the statement yields them, and is empty when the page has no rows.
   */
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<MessageEntity> =
      performSuspending(dao.__db, true, false) { _connection ->
    val _stmt = _connection.prepare(limitOffsetQuery.sql)
    // Binds the query's arguments to the prepared statement before stepping, since SQLite reads
    // unbound placeholders as NULL.
    limitOffsetQuery.getBindingFunction()(_stmt)
    try {
      // Indices are resolved by column name once per page, so column order in the SELECT does not
      // matter. All 22 columns must be present, though: a missing one makes getColumnIndexOrThrow
      // throw and the page load fails.
      val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfConversationHash = getColumnIndexOrThrow(_stmt, "conversationHash")
      val _columnIndexOfIdentityHash = getColumnIndexOrThrow(_stmt, "identityHash")
      val _columnIndexOfContent = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfTimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfIsFromMe = getColumnIndexOrThrow(_stmt, "isFromMe")
      val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfIsRead = getColumnIndexOrThrow(_stmt, "isRead")
      val _columnIndexOfFieldsJson = getColumnIndexOrThrow(_stmt, "fieldsJson")
      val _columnIndexOfReactionsJson = getColumnIndexOrThrow(_stmt, "reactionsJson")
      val _columnIndexOfDeliveryMethod = getColumnIndexOrThrow(_stmt, "deliveryMethod")
      val _columnIndexOfErrorMessage = getColumnIndexOrThrow(_stmt, "errorMessage")
      val _columnIndexOfReplyToMessageId = getColumnIndexOrThrow(_stmt, "replyToMessageId")
      val _columnIndexOfReceivedHopCount = getColumnIndexOrThrow(_stmt, "receivedHopCount")
      val _columnIndexOfReceivedInterface = getColumnIndexOrThrow(_stmt, "receivedInterface")
      val _columnIndexOfReceivedRssi = getColumnIndexOrThrow(_stmt, "receivedRssi")
      val _columnIndexOfReceivedSnr = getColumnIndexOrThrow(_stmt, "receivedSnr")
      val _columnIndexOfReceivedAt = getColumnIndexOrThrow(_stmt, "receivedAt")
      val _columnIndexOfSentInterface = getColumnIndexOrThrow(_stmt, "sentInterface")
      val _columnIndexOfSignatureStatus = getColumnIndexOrThrow(_stmt, "signatureStatus")
      val _columnIndexOfNotificationHandled = getColumnIndexOrThrow(_stmt, "notificationHandled")
      val _columnIndexOfThreadId = getColumnIndexOrThrow(_stmt, "threadId")
      val _result = mutableListOf<MessageEntity>()
      // step moves to the next row and returns false after the last one, which ends the loop.
      while (_stmt.step()) {
        val _item: MessageEntity
        val _tmpId: String
        // id, conversationHash, identityHash, content, timestamp and status are read without a
        // null check, so these columns must hold a value in every row.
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
        // Booleans are stored as integers: 0 gives false and any other value, such as 1, gives
        // true. isRead and notificationHandled follow the same rule.
        _tmp = _stmt.getLong(_columnIndexOfIsFromMe).toInt()
        _tmpIsFromMe = _tmp != 0
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpIsRead: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsRead).toInt()
        _tmpIsRead = _tmp_1 != 0
        // Each optional column is checked with isNull first so a SQL NULL becomes Kotlin null
        // instead of being read as a value. The same pattern repeats for every nullable field
        // below.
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
          // Read as a 64-bit integer and narrowed to Int; receivedRssi is handled the same way.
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
          // Read as a double and narrowed to Float, so a stored 7.25 becomes 7.25f.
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
          // Only non-null text is passed to the dao's converter to get the SignatureStatus; a NULL
          // column stays null without calling it.
          _tmpSignatureStatus = dao.__SignatureStatus_stringToEnum(_stmt.getText(_columnIndexOfSignatureStatus))
        }
        val _tmpNotificationHandled: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfNotificationHandled).toInt()
        _tmpNotificationHandled = _tmp_2 != 0
        val _tmpThreadId: ByteArray?
        if (_stmt.isNull(_columnIndexOfThreadId)) {
          _tmpThreadId = null
        } else {
          // threadId is kept as raw bytes, and a NULL column gives null rather than an empty
          // array.
          _tmpThreadId = _stmt.getBlob(_columnIndexOfThreadId)
        }
        // Arguments are positional, so their order must match the MessageEntity constructor.
        // Adding or reordering a column means changing both the index lookups and this call.
        _item =
            MessageEntity(_tmpId,_tmpConversationHash,_tmpIdentityHash,_tmpContent,_tmpTimestamp,_tmpIsFromMe,_tmpStatus,_tmpIsRead,_tmpFieldsJson,_tmpReactionsJson,_tmpDeliveryMethod,_tmpErrorMessage,_tmpReplyToMessageId,_tmpReceivedHopCount,_tmpReceivedInterface,_tmpReceivedRssi,_tmpReceivedSnr,_tmpReceivedAt,_tmpSentInterface,_tmpSignatureStatus,_tmpNotificationHandled,_tmpThreadId)
        _result.add(_item)
      }
      _result
    } finally {
      // Closing in finally frees the statement even when a column lookup or a row conversion
      // throws.
      _stmt.close()
    }
  }
}

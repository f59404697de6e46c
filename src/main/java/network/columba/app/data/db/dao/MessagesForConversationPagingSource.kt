/*
 * Turns one page of message rows from a conversation query into MessageEntity objects for Paging.
 * The Room base class adds LIMIT and OFFSET to the source query, watches the given tables for
 * changes and calls convertRows for each page it loads. convertRows runs the page query on the
 * dao's database. It finds each column by name, then reads every row into a MessageEntity, turning
 * SQL NULL into Kotlin null, integers into booleans and signature text into an enum. The statement
 * is closed whether the mapping succeeds or throws.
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
 * The tables array is passed on to LimitOffsetPagingSource, which invalidates the paging source
 * when any of those tables changes. The dao provides the database connection and the signature
 * status converter.
 */
class MessagesForConversationPagingSource(
    sourceQuery: RoomRawQuery,
    private val dao: MessageDao_Impl,
    db: RoomDatabase,
    tables: Array<String>,
) : LimitOffsetPagingSource<MessageEntity>(sourceQuery, db, *tables) {
  /**
   * Called by the base class with the source query already limited to one page. It runs read-only
   * and outside a transaction, and returns rows in the order the query yields them.
   */
  protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<MessageEntity> =
      performSuspending(dao.__db, true, false) { _connection ->
    val _rawStatement: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
    // Binds the query's arguments to the prepared statement. This has to happen before the first
    // step, or the placeholders, including the page limit and offset, stay unbound.
    limitOffsetQuery.getBindingFunction().invoke(_rawStatement)
    // The finally block below closes the statement even if a column lookup or a row conversion
    // throws.
    try {
      // Indexes are looked up by name once, before the loop, so the order of columns in the query
      // does not matter. Any column missing from the result makes the whole page fail with an
      // exception.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_rawStatement, "id")
      val _columnIndexOfConversationHash: Int = getColumnIndexOrThrow(_rawStatement, "conversationHash")
      val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_rawStatement, "identityHash")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_rawStatement, "content")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_rawStatement, "timestamp")
      val _columnIndexOfIsFromMe: Int = getColumnIndexOrThrow(_rawStatement, "isFromMe")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_rawStatement, "status")
      val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_rawStatement, "isRead")
      val _columnIndexOfFieldsJson: Int = getColumnIndexOrThrow(_rawStatement, "fieldsJson")
      val _columnIndexOfReactionsJson: Int = getColumnIndexOrThrow(_rawStatement, "reactionsJson")
      val _columnIndexOfDeliveryMethod: Int = getColumnIndexOrThrow(_rawStatement, "deliveryMethod")
      val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_rawStatement, "errorMessage")
      val _columnIndexOfReplyToMessageId: Int = getColumnIndexOrThrow(_rawStatement, "replyToMessageId")
      val _columnIndexOfReceivedHopCount: Int = getColumnIndexOrThrow(_rawStatement, "receivedHopCount")
      val _columnIndexOfReceivedInterface: Int = getColumnIndexOrThrow(_rawStatement, "receivedInterface")
      val _columnIndexOfReceivedRssi: Int = getColumnIndexOrThrow(_rawStatement, "receivedRssi")
      val _columnIndexOfReceivedSnr: Int = getColumnIndexOrThrow(_rawStatement, "receivedSnr")
      val _columnIndexOfReceivedAt: Int = getColumnIndexOrThrow(_rawStatement, "receivedAt")
      val _columnIndexOfSentInterface: Int = getColumnIndexOrThrow(_rawStatement, "sentInterface")
      val _columnIndexOfSignatureStatus: Int = getColumnIndexOrThrow(_rawStatement, "signatureStatus")
      val _columnIndexOfNotificationHandled: Int = getColumnIndexOrThrow(_rawStatement, "notificationHandled")
      val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_rawStatement, "threadId")
      // If the page has no rows, the loop never runs and an empty list is returned.
      val _result: MutableList<MessageEntity> = mutableListOf()
      // step advances to the next row and returns false once the rows are exhausted.
      while (_rawStatement.step()) {
        val _item: MessageEntity
        val _tmpId: String
        // id, conversationHash, identityHash and content are read without a null check, so this
        // mapping expects those columns to hold values.
        _tmpId = _rawStatement.getText(_columnIndexOfId)
        val _tmpConversationHash: String
        _tmpConversationHash = _rawStatement.getText(_columnIndexOfConversationHash)
        val _tmpIdentityHash: String
        _tmpIdentityHash = _rawStatement.getText(_columnIndexOfIdentityHash)
        val _tmpContent: String
        _tmpContent = _rawStatement.getText(_columnIndexOfContent)
        val _tmpTimestamp: Long
        _tmpTimestamp = _rawStatement.getLong(_columnIndexOfTimestamp)
        val _tmpIsFromMe: Boolean
        val _tmp: Int
        // The boolean is stored as an integer. Any nonzero value counts as true, so 1 becomes true
        // and 0 becomes false.
        _tmp = _rawStatement.getLong(_columnIndexOfIsFromMe).toInt()
        _tmpIsFromMe = _tmp != 0
        val _tmpStatus: String
        _tmpStatus = _rawStatement.getText(_columnIndexOfStatus)
        val _tmpIsRead: Boolean
        val _tmp_1: Int
        _tmp_1 = _rawStatement.getLong(_columnIndexOfIsRead).toInt()
        _tmpIsRead = _tmp_1 != 0
        // Nullable columns are checked with isNull first, so SQL NULL maps to null instead of the
        // getter's default value.
        val _tmpFieldsJson: String?
        if (_rawStatement.isNull(_columnIndexOfFieldsJson)) {
          _tmpFieldsJson = null
        } else {
          _tmpFieldsJson = _rawStatement.getText(_columnIndexOfFieldsJson)
        }
        val _tmpReactionsJson: String?
        if (_rawStatement.isNull(_columnIndexOfReactionsJson)) {
          _tmpReactionsJson = null
        } else {
          _tmpReactionsJson = _rawStatement.getText(_columnIndexOfReactionsJson)
        }
        val _tmpDeliveryMethod: String?
        if (_rawStatement.isNull(_columnIndexOfDeliveryMethod)) {
          _tmpDeliveryMethod = null
        } else {
          _tmpDeliveryMethod = _rawStatement.getText(_columnIndexOfDeliveryMethod)
        }
        val _tmpErrorMessage: String?
        if (_rawStatement.isNull(_columnIndexOfErrorMessage)) {
          _tmpErrorMessage = null
        } else {
          _tmpErrorMessage = _rawStatement.getText(_columnIndexOfErrorMessage)
        }
        val _tmpReplyToMessageId: String?
        if (_rawStatement.isNull(_columnIndexOfReplyToMessageId)) {
          _tmpReplyToMessageId = null
        } else {
          _tmpReplyToMessageId = _rawStatement.getText(_columnIndexOfReplyToMessageId)
        }
        val _tmpReceivedHopCount: Int?
        if (_rawStatement.isNull(_columnIndexOfReceivedHopCount)) {
          _tmpReceivedHopCount = null
        } else {
          // The column is read as a 64-bit integer and narrowed to Int, as is RSSI below.
          _tmpReceivedHopCount = _rawStatement.getLong(_columnIndexOfReceivedHopCount).toInt()
        }
        val _tmpReceivedInterface: String?
        if (_rawStatement.isNull(_columnIndexOfReceivedInterface)) {
          _tmpReceivedInterface = null
        } else {
          _tmpReceivedInterface = _rawStatement.getText(_columnIndexOfReceivedInterface)
        }
        val _tmpReceivedRssi: Int?
        if (_rawStatement.isNull(_columnIndexOfReceivedRssi)) {
          _tmpReceivedRssi = null
        } else {
          _tmpReceivedRssi = _rawStatement.getLong(_columnIndexOfReceivedRssi).toInt()
        }
        val _tmpReceivedSnr: Float?
        if (_rawStatement.isNull(_columnIndexOfReceivedSnr)) {
          _tmpReceivedSnr = null
        } else {
          // SNR is read as a double and narrowed to Float, so it keeps only single precision.
          _tmpReceivedSnr = _rawStatement.getDouble(_columnIndexOfReceivedSnr).toFloat()
        }
        val _tmpReceivedAt: Long?
        if (_rawStatement.isNull(_columnIndexOfReceivedAt)) {
          _tmpReceivedAt = null
        } else {
          _tmpReceivedAt = _rawStatement.getLong(_columnIndexOfReceivedAt)
        }
        val _tmpSentInterface: String?
        if (_rawStatement.isNull(_columnIndexOfSentInterface)) {
          _tmpSentInterface = null
        } else {
          _tmpSentInterface = _rawStatement.getText(_columnIndexOfSentInterface)
        }
        val _tmpSignatureStatus: SignatureStatus?
        if (_rawStatement.isNull(_columnIndexOfSignatureStatus)) {
          _tmpSignatureStatus = null
        } else {
          // The stored text is passed to the dao's converter to get a SignatureStatus value.
          _tmpSignatureStatus = dao.__SignatureStatus_stringToEnum(_rawStatement.getText(_columnIndexOfSignatureStatus))
        }
        val _tmpNotificationHandled: Boolean
        val _tmp_2: Int
        // notificationHandled has no null check, unlike the optional columns, and uses the same
        // nonzero-is-true rule as isFromMe.
        _tmp_2 = _rawStatement.getLong(_columnIndexOfNotificationHandled).toInt()
        _tmpNotificationHandled = _tmp_2 != 0
        val _tmpThreadId: ByteArray?
        if (_rawStatement.isNull(_columnIndexOfThreadId)) {
          _tmpThreadId = null
        } else {
          // threadId is kept as raw bytes from a blob column.
          _tmpThreadId = _rawStatement.getBlob(_columnIndexOfThreadId)
        }
        // Arguments are positional, so their order must match MessageEntity's constructor
        // parameter order. Adding or reordering a field means changing both the column lookups and
        // this call.
        _item =
            MessageEntity(_tmpId,_tmpConversationHash,_tmpIdentityHash,_tmpContent,_tmpTimestamp,_tmpIsFromMe,_tmpStatus,_tmpIsRead,_tmpFieldsJson,_tmpReactionsJson,_tmpDeliveryMethod,_tmpErrorMessage,_tmpReplyToMessageId,_tmpReceivedHopCount,_tmpReceivedInterface,_tmpReceivedRssi,_tmpReceivedSnr,_tmpReceivedAt,_tmpSentInterface,_tmpSignatureStatus,_tmpNotificationHandled,_tmpThreadId)
        _result.add(_item)
      }
      // The list is the result of the block, and performSuspending returns it as the page's items.
      _result
    } finally {
      // Closing here releases the prepared statement on every path out of the block.
      _rawStatement.close()
    }
  }
}

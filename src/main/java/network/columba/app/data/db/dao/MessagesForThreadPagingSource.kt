/*
 * Loads one page at a time of a thread's messages from the Room database as MessageEntity objects.
 * The LimitOffsetPagingSource parent applies the page's limit and offset to the source query and
 * calls convertRows for each page. convertRows runs that query on a read-only connection and looks
 * up every column by name once. It then reads each row into one entity. The dao provides both the
 * database handle and the text-to-SignatureStatus conversion, so each page load depends on that
 * dao instance.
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
 * The source query, database and table names go to the parent, which watches those tables and
 * invalidates this source when they change.
 */
internal class MessagesForThreadPagingSource(
  sourceQuery: RoomRawQuery,
  db: RoomDatabase,
  private val dao: MessageDao_Impl,
  vararg tables: String,
) : LimitOffsetPagingSource<network.columba.app.data.db.entity.MessageEntity>(sourceQuery, db,
    *tables) {

  protected override suspend
      /**
       * limitOffsetQuery already holds this page's limit and offset. The list keeps the order the
       * query returns rows in, and a page with no rows gives an empty list.
       */
      fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<network.columba.app.data.db.entity.MessageEntity>{
    // The database comes from the dao's handle, not from the constructor's db argument.
    val _db = dao.__db
    // The true and false flags ask for a read-only connection outside a transaction. The list the
    // lambda builds is what this method returns.
    return performSuspending(_db, true, false) { _connection ->
          val _stmt = _connection.prepare(limitOffsetQuery.sql)
          // The query's arguments must be bound to their placeholders before the first step call,
          // since stepping executes the statement with whatever is bound at that point.
          limitOffsetQuery.getBindingFunction()(_stmt)
          try {
            // Every index is looked up once per page, before any row is read. If the query's
            // result lacks any of these names, getColumnIndexOrThrow throws, so the select must
            // return every column the entity needs.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfConversationHash = getColumnIndexOrThrow(_stmt,
                "conversationHash")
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
            val _columnIndexOfReplyToMessageId = getColumnIndexOrThrow(_stmt,
                "replyToMessageId")
            val _columnIndexOfReceivedHopCount = getColumnIndexOrThrow(_stmt, "receivedHopCount")
            val _columnIndexOfReceivedInterface = getColumnIndexOrThrow(_stmt,
                "receivedInterface")
            val _columnIndexOfReceivedRssi = getColumnIndexOrThrow(_stmt, "receivedRssi")
            val _columnIndexOfReceivedSnr = getColumnIndexOrThrow(_stmt, "receivedSnr")
            val _columnIndexOfReceivedAt = getColumnIndexOrThrow(_stmt, "receivedAt")
            val _columnIndexOfSentInterface = getColumnIndexOrThrow(_stmt, "sentInterface")
            val _columnIndexOfSignatureStatus = getColumnIndexOrThrow(_stmt, "signatureStatus")
            val _columnIndexOfNotificationHandled = getColumnIndexOrThrow(_stmt,
                "notificationHandled")
            val _columnIndexOfThreadId = getColumnIndexOrThrow(_stmt, "threadId")
            val _result = mutableListOf<network.columba.app.data.db.entity.MessageEntity>()
            // step moves to the next row and returns false once the rows run out, which ends the
            // loop.
            while (_stmt.step()) {
              val _tmpId: String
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
              // Booleans are stored as integers and any nonzero value counts as true. For example,
              // 1 and 2 both give true, and 0 gives false.
              _tmp = _stmt.getLong(_columnIndexOfIsFromMe).toInt()
              _tmpIsFromMe = _tmp != 0
              val _tmpStatus: String
              _tmpStatus = _stmt.getText(_columnIndexOfStatus)
              val _tmpIsRead: Boolean
              val _tmp_1: Int
              _tmp_1 = _stmt.getLong(_columnIndexOfIsRead).toInt()
              _tmpIsRead = _tmp_1 != 0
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
                // Integer columns come back as 64-bit values and are narrowed to the entity's Int?
                // type.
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
                // SNR is read as a double and narrowed to Float to match the entity's field.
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
                // The signature status is stored as text and turned into a SignatureStatus by the
                // dao's converter. A NULL in this column skips the converter and stays null.
                _tmpSignatureStatus = dao.__SignatureStatus_stringToEnum(_stmt.getText(_columnIndexOfSignatureStatus))
              }
              val _tmpNotificationHandled: Boolean
              val _tmp_2: Int
              // notificationHandled follows the same rule as the other flags, with nonzero meaning
              // true. It has no isNull check because the entity's field is not nullable.
              _tmp_2 = _stmt.getLong(_columnIndexOfNotificationHandled).toInt()
              _tmpNotificationHandled = _tmp_2 != 0
              val _tmpThreadId: ByteArray?
              if (_stmt.isNull(_columnIndexOfThreadId)) {
                _tmpThreadId = null
              } else {
                // The thread id is read as raw bytes rather than text.
                _tmpThreadId = _stmt.getBlob(_columnIndexOfThreadId)
              }
              val _item: MessageEntity
              // Arguments are passed by position, so their order must match MessageEntity's
              // constructor. A new column needs its own index lookup, a read in this loop and a
              // slot in this call.
              _item =
                  network.columba.app.data.db.entity.MessageEntity(_tmpId,_tmpConversationHash,_tmpIdentityHash,_tmpContent,_tmpTimestamp,_tmpIsFromMe,_tmpStatus,_tmpIsRead,_tmpFieldsJson,_tmpReactionsJson,_tmpDeliveryMethod,_tmpErrorMessage,_tmpReplyToMessageId,_tmpReceivedHopCount,_tmpReceivedInterface,_tmpReceivedRssi,_tmpReceivedSnr,_tmpReceivedAt,_tmpSentInterface,_tmpSignatureStatus,_tmpNotificationHandled,_tmpThreadId)
              _result.add(_item)
            }
            _result
          } finally {
            // The finally block closes the statement whether the loop finishes or a lookup or read
            // throws partway through a page.
            _stmt.close()
          }
        }
  }
}

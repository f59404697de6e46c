/*
 * Stores and queries contact rows on a Room database, one contact per pair of destinationHash and
 * identityHash. Each method builds a parameterised SQL statement, binds its arguments by position,
 * steps through the result and maps each row to a ContactEntity, EnrichedContact, Boolean, Int or
 * nullable value. Suspend reads run read-only through performSuspending. Writes run in a writable
 * transaction, either through the shared insert adapter or through single UPDATE and DELETE
 * statements. Flow methods use createFlow, which re-runs the query after any write to the tables
 * it lists. ContactStatus is stored as its name text, and every row read turns that text back into
 * the enum through the private converter pair.
 */
package network.columba.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.ContactEntity
import network.columba.app.data.db.entity.ContactStatus
import network.columba.app.data.model.EnrichedContact

/**
 * Holds only the database and the insert adapter built in init. Every method prepares its own
 * statement on the connection Room lends it and closes that statement in a finally block before
 * returning, so no statement or cursor outlives a call. Apart from these two vals, no state is
 * kept between calls.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ContactDao_Impl(
  __db: RoomDatabase,
) : ContactDao {
  /**
   * The database that every statement, transaction and observed flow in this class runs against.
   * It is assigned once in init and never reassigned.
   */
  private val __db: RoomDatabase

  /**
   * Turns one ContactEntity into the twelve-column INSERT OR REPLACE. insertContact and
   * insertContacts share it, so both write rows the same way.
   */
  private val __insertAdapterOfContactEntity: EntityInsertAdapter<ContactEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfContactEntity = object : EntityInsertAdapter<ContactEntity>() {
      // With INSERT OR REPLACE, a new row that collides with a stored row on a unique or
      // primary-key constraint makes SQLite delete the old row and insert the new one. Every
      // column, including isPinned, isMyRelay and status, then takes the entity's value, not the
      // stored one. The order of this column list sets the placeholder numbers that bind below
      // must use.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `contacts` (`destinationHash`,`identityHash`,`publicKey`,`customNickname`,`notes`,`tags`,`addedTimestamp`,`addedVia`,`lastInteractionTimestamp`,`isPinned`,`status`,`isMyRelay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 12 in the same order as the column list in createQuery. Reordering
      // only one side would put values into the wrong columns without any error, because several
      // neighbouring columns share the same SQL type.
      protected override fun bind(statement: SQLiteStatement, entity: ContactEntity) {
        statement.bindText(1, entity.destinationHash)
        statement.bindText(2, entity.identityHash)
        // publicKey, customNickname, notes and tags are optional. Each one is bound as SQL NULL
        // when absent, which is why every reader in this class tests isNull before calling getBlob
        // or getText on these columns.
        val _tmpPublicKey: ByteArray? = entity.publicKey
        if (_tmpPublicKey == null) {
          statement.bindNull(3)
        } else {
          statement.bindBlob(3, _tmpPublicKey)
        }
        val _tmpCustomNickname: String? = entity.customNickname
        if (_tmpCustomNickname == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCustomNickname)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpNotes)
        }
        val _tmpTags: String? = entity.tags
        if (_tmpTags == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTags)
        }
        // Both timestamps are bound as raw Long values with no unit conversion, so readers get
        // back exactly the numbers that were stored.
        statement.bindLong(7, entity.addedTimestamp)
        statement.bindText(8, entity.addedVia)
        statement.bindLong(9, entity.lastInteractionTimestamp)
        // SQLite has no boolean type, so the flag is stored as the integer 1 or 0. Readers map any
        // non-zero value back to true, and getPinnedContacts filters on the literal 1.
        val _tmp: Int = if (entity.isPinned) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        // Stores the enum constant's name as text. For example, ContactStatus.PENDING_IDENTITY
        // becomes "PENDING_IDENTITY", and __ContactStatus_stringToEnum turns it back when rows are
        // read.
        statement.bindText(11, __ContactStatus_enumToString(entity.status))
        // isMyRelay uses the same 1 or 0 encoding as isPinned. The relay queries test for
        // isMyRelay = 1, so only the value 1 counts as flagged there.
        val _tmp_1: Int = if (entity.isMyRelay) 1 else 0
        statement.bindLong(12, _tmp_1.toLong())
      }
    }
  }

  /**
   * Runs the insert in a writable transaction: isReadOnly is false and inTransaction is true. A
   * row with a conflicting key is replaced as described at the INSERT statement. The result is
   * Unit, so callers cannot tell whether the row was new or replaced an existing one.
   */
  public override suspend fun insertContact(contact: ContactEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfContactEntity.insert(_connection, contact)
  }

  /**
   * Inserts the whole list inside one transaction, so an exception on any element rolls back the
   * elements already written. An empty list commits nothing. If two entities in the list share a
   * key, the later one replaces the earlier one, so the last occurrence wins.
   */
  public override suspend fun insertContacts(contacts: List<ContactEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfContactEntity.insert(_connection, contacts)
  }

  /**
   * Observes the contacts owned by one identityHash. Rows come pinned first, then by nickname
   * ascending, where SQLite sorts NULL nicknames before any text, then by destinationHash to break
   * ties. createFlow runs the query for the first value and again after each write to contacts,
   * emitting a new list each time.
   */
  public override fun getAllContacts(identityHash: String): Flow<List<ContactEntity>> {
    // trimMargin removes everything up to and including each leading '|'. The leftover blank lines
    // and indentation are only whitespace to SQLite and do not change the query.
    val _sql: String = """
        |
        |        SELECT * FROM contacts WHERE identityHash = ?
        |        ORDER BY isPinned DESC, customNickname ASC, destinationHash ASC
        |        
        """.trimMargin()
    // false means the query runs outside a transaction. The array names contacts as the only table
    // whose changes re-run the query, so writes to other tables never refresh this flow.
    return createFlow(__db, false, arrayOf("contacts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try block spans binding, column lookup and row mapping, so a failure at any of these
      // steps still reaches the close call in finally.
      try {
        var _argIndex: Int = 1
        // SQLite placeholder numbers start at 1. This query has only one placeholder, which holds
        // the owning identityHash.
        _stmt.bindText(_argIndex, identityHash)
        // Columns are looked up by name because SELECT * returns them in the table's own order.
        // getColumnIndexOrThrow fails the whole query when a name is missing, for example against
        // a schema that has no isMyRelay column, instead of reading the wrong column.
        val _columnIndexOfDestinationHash: Int = getColumnIndexOrThrow(_stmt, "destinationHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfCustomNickname: Int = getColumnIndexOrThrow(_stmt, "customNickname")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAddedTimestamp: Int = getColumnIndexOrThrow(_stmt, "addedTimestamp")
        val _columnIndexOfAddedVia: Int = getColumnIndexOrThrow(_stmt, "addedVia")
        val _columnIndexOfLastInteractionTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastInteractionTimestamp")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsMyRelay: Int = getColumnIndexOrThrow(_stmt, "isMyRelay")
        // The list starts empty, so an identity with no contacts emits an empty list and never
        // null.
        val _result: MutableList<ContactEntity> = mutableListOf()
        // step() returns true once for each result row and false after the last one, so the loop
        // builds exactly one ContactEntity per row.
        while (_stmt.step()) {
          val _item: ContactEntity
          val _tmpDestinationHash: String
          // destinationHash, identityHash, addedVia and status are read with getText and no null
          // check. The mapping therefore relies on these columns never holding NULL.
          _tmpDestinationHash = _stmt.getText(_columnIndexOfDestinationHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null
          } else {
            _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          }
          val _tmpCustomNickname: String?
          if (_stmt.isNull(_columnIndexOfCustomNickname)) {
            _tmpCustomNickname = null
          } else {
            _tmpCustomNickname = _stmt.getText(_columnIndexOfCustomNickname)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          val _tmpAddedVia: String
          _tmpAddedVia = _stmt.getText(_columnIndexOfAddedVia)
          val _tmpLastInteractionTimestamp: Long
          _tmpLastInteractionTimestamp = _stmt.getLong(_columnIndexOfLastInteractionTimestamp)
          val _tmp: Int
          // The stored integer is read as a Long and narrowed to Int. Only zero maps to false.
          _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          val _tmpIsPinned: Boolean
          _tmpIsPinned = _tmp != 0
          val _tmpStatus: ContactStatus
          // Text that matches none of the three status names makes the converter throw. That ends
          // this run of the query with an exception instead of skipping the one bad row.
          _tmpStatus = __ContactStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMyRelay).toInt()
          val _tmpIsMyRelay: Boolean
          _tmpIsMyRelay = _tmp_1 != 0
          // ContactEntity receives positional arguments in the same order as the table columns in
          // the insert statement. Any change to the constructor's parameter order has to be
          // mirrored in this call and in every other mapping block in this class.
          _item = ContactEntity(_tmpDestinationHash,_tmpIdentityHash,_tmpPublicKey,_tmpCustomNickname,_tmpNotes,_tmpTags,_tmpAddedTimestamp,_tmpAddedVia,_tmpLastInteractionTimestamp,_tmpIsPinned,_tmpStatus,_tmpIsMyRelay)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing the statement in finally releases it even when a column lookup or a status
        // conversion throws partway through the rows.
        _stmt.close()
      }
    }
  }

  /**
   * Builds one display row per contact of identityHash. It joins announce, peer-activity,
   * conversation, icon and latest-location data. Every join is a LEFT JOIN, so a contact with no
   * related rows still appears, with null or default values in the joined fields. DISTINCT merges
   * rows only when all 24 selected values are equal.
   */
  public override fun getEnrichedContacts(identityHash: String, currentTime: Long): Flow<List<EnrichedContact>> {
    // The text contains four placeholders, in this order: two inside the lastSeenTimestamp CASE,
    // one in the location expiry filter, and one in the final WHERE. The binding steps below
    // follow that order exactly.
    val _sql: String = """
        |
        |        SELECT DISTINCT
        |            c.destinationHash,
        |            c.publicKey,
        |            c.customNickname,
        |            COALESCE(c.customNickname, a.peerName, c.destinationHash) as displayName,
        |            a.peerName as announceName,
        |            CASE
        |                WHEN pa.lastReceivedAt IS NULL THEN
        |                    CASE WHEN a.lastSeenTimestamp BETWEEN 1 AND (? + 300000) THEN a.lastSeenTimestamp ELSE NULL END
        |                WHEN a.lastSeenTimestamp IS NULL OR a.lastSeenTimestamp NOT BETWEEN 1 AND (? + 300000) THEN pa.lastReceivedAt
        |                ELSE MAX(pa.lastReceivedAt, a.lastSeenTimestamp)
        |            END as lastSeenTimestamp,
        |            a.hops,
        |            0 as isOnline,
        |            CASE WHEN conv.peerHash IS NOT NULL THEN 1 ELSE 0 END as hasConversation,
        |            COALESCE(conv.unreadCount, 0) as unreadCount,
        |            conv.lastMessageTimestamp,
        |            c.notes,
        |            c.tags,
        |            c.addedTimestamp,
        |            c.addedVia,
        |            c.isPinned,
        |            c.status,
        |            c.isMyRelay,
        |            a.nodeType,
        |            CASE WHEN loc.senderHash IS NOT NULL THEN 1 ELSE 0 END as isReceivingLocationFrom,
        |            loc.expiresAt as locationSharingExpiresAt,
        |            pi.iconName as iconName,
        |            pi.foregroundColor as iconForegroundColor,
        |            pi.backgroundColor as iconBackgroundColor
        |        FROM contacts c
        |        LEFT JOIN announces a ON c.destinationHash = a.destinationHash
        |        LEFT JOIN peer_activity pa ON LOWER(c.destinationHash) = pa.destinationHash
        |        LEFT JOIN conversations conv ON c.destinationHash = conv.peerHash AND c.identityHash = conv.identityHash
        |        LEFT JOIN peer_icons pi ON c.destinationHash = pi.destinationHash
        |        LEFT JOIN (
        |            SELECT rl.senderHash, rl.expiresAt
        |            FROM received_locations rl
        |            WHERE rl.timestamp = (
        |                SELECT MAX(rl2.timestamp) FROM received_locations rl2
        |                WHERE rl2.senderHash = rl.senderHash
        |            )
        |            AND (rl.expiresAt IS NULL OR rl.expiresAt > ?)
        |        ) loc ON c.destinationHash = loc.senderHash
        |        WHERE c.identityHash = ?
        |        ORDER BY c.isPinned DESC, displayName ASC
        |    
        """.trimMargin()
    // All six tables the query reads are observed, so a write to any of them re-emits the whole
    // list. A table added to the query but left out of this array would not trigger a refresh.
    return createFlow(__db, false, arrayOf("contacts", "announces", "peer_activity", "conversations", "peer_icons", "received_locations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The first two placeholders set the upper bound currentTime + 300000 for announce
        // lastSeenTimestamp. Take currentTime 1000000, which gives a bound of 1300000. With no
        // peer_activity row, an announce value of 1200000 stays, while 2000000 or 0 becomes NULL.
        // Peer activity 900000 with no announce value, or an out-of-range one, gives 900000. Peer
        // activity 900000 with announce 1100000 gives MAX, which is 1100000. The peer_activity
        // value is not range-checked.
        _stmt.bindLong(_argIndex, currentTime)
        _argIndex = 2
        _stmt.bindLong(_argIndex, currentTime)
        _argIndex = 3
        // The third placeholder is the location expiry cutoff. A location row is kept when its
        // expiresAt is NULL or greater than currentTime, so a row expiring exactly at currentTime
        // already counts as expired.
        _stmt.bindLong(_argIndex, currentTime)
        _argIndex = 4
        // The fourth placeholder restricts the result to contacts owned by identityHash. It
        // filters only contacts; the conversation join adds its own identity match.
        _stmt.bindText(_argIndex, identityHash)
        // These indexes are fixed numbers, 0 to 23, because the query lists its columns explicitly
        // instead of using SELECT *. They must follow the SELECT order: adding a column after
        // hops, for example, shifts isOnline and every later index by one.
        val _columnIndexOfDestinationHash: Int = 0
        val _columnIndexOfPublicKey: Int = 1
        val _columnIndexOfCustomNickname: Int = 2
        val _columnIndexOfDisplayName: Int = 3
        val _columnIndexOfAnnounceName: Int = 4
        val _columnIndexOfLastSeenTimestamp: Int = 5
        val _columnIndexOfHops: Int = 6
        val _columnIndexOfIsOnline: Int = 7
        val _columnIndexOfHasConversation: Int = 8
        val _columnIndexOfUnreadCount: Int = 9
        val _columnIndexOfLastMessageTimestamp: Int = 10
        val _columnIndexOfNotes: Int = 11
        val _columnIndexOfTags: Int = 12
        val _columnIndexOfAddedTimestamp: Int = 13
        val _columnIndexOfAddedVia: Int = 14
        val _columnIndexOfIsPinned: Int = 15
        val _columnIndexOfStatus: Int = 16
        val _columnIndexOfIsMyRelay: Int = 17
        val _columnIndexOfNodeType: Int = 18
        val _columnIndexOfIsReceivingLocationFrom: Int = 19
        val _columnIndexOfLocationSharingExpiresAt: Int = 20
        val _columnIndexOfIconName: Int = 21
        val _columnIndexOfIconForegroundColor: Int = 22
        val _columnIndexOfIconBackgroundColor: Int = 23
        // The list starts empty, so an identity with no contacts emits an empty list.
        val _result: MutableList<EnrichedContact> = mutableListOf()
        while (_stmt.step()) {
          val _item: EnrichedContact
          val _tmpDestinationHash: String
          _tmpDestinationHash = _stmt.getText(_columnIndexOfDestinationHash)
          val _tmpPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null
          } else {
            _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          }
          val _tmpCustomNickname: String?
          if (_stmt.isNull(_columnIndexOfCustomNickname)) {
            _tmpCustomNickname = null
          } else {
            _tmpCustomNickname = _stmt.getText(_columnIndexOfCustomNickname)
          }
          val _tmpDisplayName: String
          // displayName is read without a null check because COALESCE falls back from the custom
          // nickname to the announce peerName and then to destinationHash. For example, with no
          // nickname and an announced name of "Node A", the value is "Node A"; with neither, it is
          // the destinationHash text.
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpAnnounceName: String?
          if (_stmt.isNull(_columnIndexOfAnnounceName)) {
            // announceName is the raw announce peerName. It is null when no announce row matched,
            // whether or not displayName ended up using it.
            _tmpAnnounceName = null
          } else {
            _tmpAnnounceName = _stmt.getText(_columnIndexOfAnnounceName)
          }
          val _tmpLastSeenTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfLastSeenTimestamp)) {
            _tmpLastSeenTimestamp = null
          } else {
            // Null here means that no source passed the CASE: there was no peer_activity row, and
            // any announce value was missing or outside the allowed range.
            _tmpLastSeenTimestamp = _stmt.getLong(_columnIndexOfLastSeenTimestamp)
          }
          val _tmpHops: Int?
          if (_stmt.isNull(_columnIndexOfHops)) {
            _tmpHops = null
          } else {
            // hops is null when no announce row matched or its hops column is NULL. Otherwise the
            // stored Long is narrowed to Int.
            _tmpHops = _stmt.getLong(_columnIndexOfHops).toInt()
          }
          val _tmp: Int
          // The query selects the literal 0 for this column, so every EnrichedContact from this
          // query has isOnline false.
          _tmp = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          val _tmpIsOnline: Boolean
          _tmpIsOnline = _tmp != 0
          val _tmp_1: Int
          // The CASE gives 1 only when a conversations row matched on both peerHash and
          // identityHash. A conversation with the same peer under another identity does not count.
          _tmp_1 = _stmt.getLong(_columnIndexOfHasConversation).toInt()
          val _tmpHasConversation: Boolean
          _tmpHasConversation = _tmp_1 != 0
          val _tmpUnreadCount: Int
          // COALESCE turns a missing conversation into an unread count of 0, so this column is
          // never NULL and needs no null check.
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpLastMessageTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfLastMessageTimestamp)) {
            _tmpLastMessageTimestamp = null
          } else {
            // This value comes straight from the conversation join, so it stays null for contacts
            // with no conversation.
            _tmpLastMessageTimestamp = _stmt.getLong(_columnIndexOfLastMessageTimestamp)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          val _tmpAddedVia: String
          _tmpAddedVia = _stmt.getText(_columnIndexOfAddedVia)
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          val _tmpIsPinned: Boolean
          // isPinned comes straight from the contacts row. Because the result is ordered by
          // c.isPinned DESC, rows with 1 are listed before rows with 0.
          _tmpIsPinned = _tmp_2 != 0
          val _tmpStatus: ContactStatus
          // A status text that is not one of the three names makes the converter throw. The whole
          // emission then fails, not only this contact.
          _tmpStatus = __ContactStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsMyRelay).toInt()
          val _tmpIsMyRelay: Boolean
          _tmpIsMyRelay = _tmp_3 != 0
          val _tmpNodeType: String?
          if (_stmt.isNull(_columnIndexOfNodeType)) {
            _tmpNodeType = null
          } else {
            // nodeType comes from the announce join, so it is null for contacts with no announce
            // row.
            _tmpNodeType = _stmt.getText(_columnIndexOfNodeType)
          }
          val _tmp_4: Int
          // The location subquery keeps, for each sender, the row or rows with the latest
          // timestamp, and then drops them if they have expired. Expiry is checked only after the
          // latest row is chosen. For example, with rows at timestamp 10 expiring at 500 and
          // timestamp 20 expiring at 50, and currentTime 100, no row is left and this flag is
          // false.
          _tmp_4 = _stmt.getLong(_columnIndexOfIsReceivingLocationFrom).toInt()
          val _tmpIsReceivingLocationFrom: Boolean
          _tmpIsReceivingLocationFrom = _tmp_4 != 0
          val _tmpLocationSharingExpiresAt: Long?
          if (_stmt.isNull(_columnIndexOfLocationSharingExpiresAt)) {
            _tmpLocationSharingExpiresAt = null
          } else {
            // This value is null both when no location row was kept and when the kept row has no
            // expiry. isReceivingLocationFrom tells the two cases apart.
            _tmpLocationSharingExpiresAt = _stmt.getLong(_columnIndexOfLocationSharingExpiresAt)
          }
          val _tmpIconName: String?
          if (_stmt.isNull(_columnIndexOfIconName)) {
            _tmpIconName = null
          } else {
            // The three icon fields come from peer_icons. They are all null when the contact has
            // no icon row.
            _tmpIconName = _stmt.getText(_columnIndexOfIconName)
          }
          val _tmpIconForegroundColor: String?
          if (_stmt.isNull(_columnIndexOfIconForegroundColor)) {
            _tmpIconForegroundColor = null
          } else {
            _tmpIconForegroundColor = _stmt.getText(_columnIndexOfIconForegroundColor)
          }
          val _tmpIconBackgroundColor: String?
          if (_stmt.isNull(_columnIndexOfIconBackgroundColor)) {
            _tmpIconBackgroundColor = null
          } else {
            _tmpIconBackgroundColor = _stmt.getText(_columnIndexOfIconBackgroundColor)
          }
          // EnrichedContact's argument order differs from the column order: displayName is passed
          // third, ahead of customNickname. Both are Strings, so a swap here would still compile
          // and would show the wrong text.
          _item = EnrichedContact(_tmpDestinationHash,_tmpPublicKey,_tmpDisplayName,_tmpCustomNickname,_tmpAnnounceName,_tmpLastSeenTimestamp,_tmpHops,_tmpIsOnline,_tmpHasConversation,_tmpUnreadCount,_tmpLastMessageTimestamp,_tmpNotes,_tmpTags,_tmpAddedTimestamp,_tmpAddedVia,_tmpIsPinned,_tmpStatus,_tmpIsMyRelay,_tmpNodeType,_tmpIsReceivingLocationFrom,_tmpLocationSharingExpiresAt,_tmpIconName,_tmpIconForegroundColor,_tmpIconBackgroundColor)
          _result.add(_item)
        }
        // Rows are ordered pinned first and then by displayName ascending. displayName is never
        // NULL, so no NULL-first effect applies here. Contacts with equal names come out in
        // whatever order SQLite chooses.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up a single contact by its destinationHash and identityHash pair, once. It returns null
   * when no row matches.
   */
  public override suspend fun getContact(destinationHash: String, identityHash: String): ContactEntity? {
    val _sql: String = "SELECT * FROM contacts WHERE destinationHash = ? AND identityHash = ?"
    // true and false mean a read-only connection with no transaction around this single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, destinationHash)
        _argIndex = 2
        _stmt.bindText(_argIndex, identityHash)
        val _columnIndexOfDestinationHash: Int = getColumnIndexOrThrow(_stmt, "destinationHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfCustomNickname: Int = getColumnIndexOrThrow(_stmt, "customNickname")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAddedTimestamp: Int = getColumnIndexOrThrow(_stmt, "addedTimestamp")
        val _columnIndexOfAddedVia: Int = getColumnIndexOrThrow(_stmt, "addedVia")
        val _columnIndexOfLastInteractionTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastInteractionTimestamp")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsMyRelay: Int = getColumnIndexOrThrow(_stmt, "isMyRelay")
        val _result: ContactEntity?
        if (_stmt.step()) {
          val _tmpDestinationHash: String
          _tmpDestinationHash = _stmt.getText(_columnIndexOfDestinationHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null
          } else {
            // getBlob is reached only after isNull returned false, so a stored NULL key becomes a
            // Kotlin null and never an empty array.
            _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          }
          val _tmpCustomNickname: String?
          if (_stmt.isNull(_columnIndexOfCustomNickname)) {
            _tmpCustomNickname = null
          } else {
            _tmpCustomNickname = _stmt.getText(_columnIndexOfCustomNickname)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          val _tmpAddedVia: String
          _tmpAddedVia = _stmt.getText(_columnIndexOfAddedVia)
          val _tmpLastInteractionTimestamp: Long
          _tmpLastInteractionTimestamp = _stmt.getLong(_columnIndexOfLastInteractionTimestamp)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          val _tmpIsPinned: Boolean
          _tmpIsPinned = _tmp != 0
          val _tmpStatus: ContactStatus
          // This call throws IllegalArgumentException for an unknown status text, so this suspend
          // call fails instead of returning the row.
          _tmpStatus = __ContactStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMyRelay).toInt()
          val _tmpIsMyRelay: Boolean
          _tmpIsMyRelay = _tmp_1 != 0
          _result = ContactEntity(_tmpDestinationHash,_tmpIdentityHash,_tmpPublicKey,_tmpCustomNickname,_tmpNotes,_tmpTags,_tmpAddedTimestamp,_tmpAddedVia,_tmpLastInteractionTimestamp,_tmpIsPinned,_tmpStatus,_tmpIsMyRelay)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes one contact. It emits null while the contact is absent and emits again after any
   * write to the contacts table, including writes to other contacts, because invalidation works
   * per table and not per row.
   */
  public override fun getContactFlow(destinationHash: String, identityHash: String): Flow<ContactEntity?> {
    val _sql: String = "SELECT * FROM contacts WHERE destinationHash = ? AND identityHash = ?"
    return createFlow(__db, false, arrayOf("contacts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, destinationHash)
        _argIndex = 2
        _stmt.bindText(_argIndex, identityHash)
        val _columnIndexOfDestinationHash: Int = getColumnIndexOrThrow(_stmt, "destinationHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfCustomNickname: Int = getColumnIndexOrThrow(_stmt, "customNickname")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAddedTimestamp: Int = getColumnIndexOrThrow(_stmt, "addedTimestamp")
        val _columnIndexOfAddedVia: Int = getColumnIndexOrThrow(_stmt, "addedVia")
        val _columnIndexOfLastInteractionTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastInteractionTimestamp")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsMyRelay: Int = getColumnIndexOrThrow(_stmt, "isMyRelay")
        // After the contact is deleted, the next run of the query finds no row and the flow emits
        // null again.
        val _result: ContactEntity?
        if (_stmt.step()) {
          val _tmpDestinationHash: String
          _tmpDestinationHash = _stmt.getText(_columnIndexOfDestinationHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null
          } else {
            _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          }
          val _tmpCustomNickname: String?
          if (_stmt.isNull(_columnIndexOfCustomNickname)) {
            _tmpCustomNickname = null
          } else {
            _tmpCustomNickname = _stmt.getText(_columnIndexOfCustomNickname)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          val _tmpAddedVia: String
          _tmpAddedVia = _stmt.getText(_columnIndexOfAddedVia)
          val _tmpLastInteractionTimestamp: Long
          _tmpLastInteractionTimestamp = _stmt.getLong(_columnIndexOfLastInteractionTimestamp)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          val _tmpIsPinned: Boolean
          _tmpIsPinned = _tmp != 0
          val _tmpStatus: ContactStatus
          _tmpStatus = __ContactStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMyRelay).toInt()
          val _tmpIsMyRelay: Boolean
          _tmpIsMyRelay = _tmp_1 != 0
          _result = ContactEntity(_tmpDestinationHash,_tmpIdentityHash,_tmpPublicKey,_tmpCustomNickname,_tmpNotes,_tmpTags,_tmpAddedTimestamp,_tmpAddedVia,_tmpLastInteractionTimestamp,_tmpIsPinned,_tmpStatus,_tmpIsMyRelay)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Checks whether the contact pair exists, once. SELECT EXISTS always returns exactly one row
   * holding 0 or 1, so no entity has to be mapped.
   */
  public override suspend fun contactExists(destinationHash: String, identityHash: String): Boolean {
    val _sql: String = """
        |
        |        SELECT EXISTS(SELECT 1 FROM contacts
        |        WHERE destinationHash = ? AND identityHash = ?)
        |        
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, destinationHash)
        _argIndex = 2
        _stmt.bindText(_argIndex, identityHash)
        val _result: Boolean
        // EXISTS always yields a row, so the false branch is only a fallback that keeps the result
        // defined if step() finds nothing.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Answers whether the owner identity has a contact whose announce reports callerIdentityHash as
   * its computed identity. The match goes through the announces table, so a contact with no
   * announce row never counts, even if its own fields would match.
   */
  public override suspend fun contactExistsByIdentityHash(callerIdentityHash: String, ownerIdentityHash: String): Boolean {
    val _sql: String = """
        |
        |        SELECT EXISTS(
        |            SELECT 1 FROM contacts c
        |            INNER JOIN announces a ON a.destinationHash = c.destinationHash
        |            WHERE a.computedIdentityHash = ?
        |              AND c.identityHash = ?
        |        )
        |        
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The binding order follows the SQL: callerIdentityHash fills a.computedIdentityHash and
        // ownerIdentityHash fills c.identityHash. Swapping the two arguments asks a different
        // question without any error.
        _stmt.bindText(_argIndex, callerIdentityHash)
        _argIndex = 2
        _stmt.bindText(_argIndex, ownerIdentityHash)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The observed form of contactExists. It re-evaluates after each write to contacts and emits
   * true or false, starting with the value at the time of collection.
   */
  public override fun contactExistsFlow(destinationHash: String, identityHash: String): Flow<Boolean> {
    val _sql: String = """
        |
        |        SELECT EXISTS(SELECT 1 FROM contacts
        |        WHERE destinationHash = ? AND identityHash = ?)
        |        
        """.trimMargin()
    return createFlow(__db, false, arrayOf("contacts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, destinationHash)
        _argIndex = 2
        _stmt.bindText(_argIndex, identityHash)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the contacts of one identity, once. COUNT(*) returns a single row even when nothing
   * matches, so an unknown identity gives 0.
   */
  public override suspend fun getContactCount(identityHash: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM contacts WHERE identityHash = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // The count is read as a Long and narrowed with toInt, which keeps the low 32 bits. A
          // count above Int.MAX_VALUE would therefore not come back unchanged.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The observed form of getContactCount. It emits the new count after each write to contacts,
   * including writes for other identities, which can emit the same number again.
   */
  public override fun getContactCountFlow(identityHash: String): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM contacts WHERE identityHash = ?"
    return createFlow(__db, false, arrayOf("contacts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters one identity's contacts by substring in the nickname or the destinationHash. The query
   * text is bound twice. For example, "ab" becomes the pattern '%ab%' for both columns. SQLite's
   * LIKE ignores ASCII case by default, and '%' or '_' typed in the query act as wildcards. An
   * empty query matches every non-null value.
   */
  public override fun searchContacts(identityHash: String, query: String): Flow<List<ContactEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM contacts
        |        WHERE identityHash = ?
        |        AND (customNickname LIKE '%' || ? || '%'
        |        OR destinationHash LIKE '%' || ? || '%')
        |        ORDER BY isPinned DESC, customNickname ASC
        |    
        """.trimMargin()
    return createFlow(__db, false, arrayOf("contacts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        _argIndex = 2
        // The same text is bound at both the second and third placeholders. The parentheses in the
        // SQL keep the identityHash filter applied to both LIKE tests, since AND binds tighter
        // than OR.
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfDestinationHash: Int = getColumnIndexOrThrow(_stmt, "destinationHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfCustomNickname: Int = getColumnIndexOrThrow(_stmt, "customNickname")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAddedTimestamp: Int = getColumnIndexOrThrow(_stmt, "addedTimestamp")
        val _columnIndexOfAddedVia: Int = getColumnIndexOrThrow(_stmt, "addedVia")
        val _columnIndexOfLastInteractionTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastInteractionTimestamp")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsMyRelay: Int = getColumnIndexOrThrow(_stmt, "isMyRelay")
        // Unlike getAllContacts, this ordering has no destinationHash tiebreak, so contacts with
        // equal nicknames, or several NULL nicknames, come out in the order SQLite picks.
        val _result: MutableList<ContactEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContactEntity
          val _tmpDestinationHash: String
          _tmpDestinationHash = _stmt.getText(_columnIndexOfDestinationHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null
          } else {
            _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          }
          val _tmpCustomNickname: String?
          if (_stmt.isNull(_columnIndexOfCustomNickname)) {
            _tmpCustomNickname = null
          } else {
            _tmpCustomNickname = _stmt.getText(_columnIndexOfCustomNickname)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          val _tmpAddedVia: String
          _tmpAddedVia = _stmt.getText(_columnIndexOfAddedVia)
          val _tmpLastInteractionTimestamp: Long
          _tmpLastInteractionTimestamp = _stmt.getLong(_columnIndexOfLastInteractionTimestamp)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          val _tmpIsPinned: Boolean
          _tmpIsPinned = _tmp != 0
          val _tmpStatus: ContactStatus
          _tmpStatus = __ContactStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMyRelay).toInt()
          val _tmpIsMyRelay: Boolean
          _tmpIsMyRelay = _tmp_1 != 0
          _item = ContactEntity(_tmpDestinationHash,_tmpIdentityHash,_tmpPublicKey,_tmpCustomNickname,_tmpNotes,_tmpTags,_tmpAddedTimestamp,_tmpAddedVia,_tmpLastInteractionTimestamp,_tmpIsPinned,_tmpStatus,_tmpIsMyRelay)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes the pinned contacts of one identity, ordered by nickname with NULL nicknames first.
   * The filter isPinned = 1 relies on writers storing exactly 1 for true, which the insert adapter
   * and updatePinned both do.
   */
  public override fun getPinnedContacts(identityHash: String): Flow<List<ContactEntity>> {
    val _sql: String = "SELECT * FROM contacts WHERE identityHash = ? AND isPinned = 1 ORDER BY customNickname ASC"
    return createFlow(__db, false, arrayOf("contacts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        val _columnIndexOfDestinationHash: Int = getColumnIndexOrThrow(_stmt, "destinationHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfCustomNickname: Int = getColumnIndexOrThrow(_stmt, "customNickname")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAddedTimestamp: Int = getColumnIndexOrThrow(_stmt, "addedTimestamp")
        val _columnIndexOfAddedVia: Int = getColumnIndexOrThrow(_stmt, "addedVia")
        val _columnIndexOfLastInteractionTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastInteractionTimestamp")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsMyRelay: Int = getColumnIndexOrThrow(_stmt, "isMyRelay")
        val _result: MutableList<ContactEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContactEntity
          val _tmpDestinationHash: String
          _tmpDestinationHash = _stmt.getText(_columnIndexOfDestinationHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null
          } else {
            _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          }
          val _tmpCustomNickname: String?
          if (_stmt.isNull(_columnIndexOfCustomNickname)) {
            _tmpCustomNickname = null
          } else {
            _tmpCustomNickname = _stmt.getText(_columnIndexOfCustomNickname)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          val _tmpAddedVia: String
          _tmpAddedVia = _stmt.getText(_columnIndexOfAddedVia)
          val _tmpLastInteractionTimestamp: Long
          _tmpLastInteractionTimestamp = _stmt.getLong(_columnIndexOfLastInteractionTimestamp)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          val _tmpIsPinned: Boolean
          _tmpIsPinned = _tmp != 0
          val _tmpStatus: ContactStatus
          _tmpStatus = __ContactStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMyRelay).toInt()
          val _tmpIsMyRelay: Boolean
          _tmpIsMyRelay = _tmp_1 != 0
          _item = ContactEntity(_tmpDestinationHash,_tmpIdentityHash,_tmpPublicKey,_tmpCustomNickname,_tmpNotes,_tmpTags,_tmpAddedTimestamp,_tmpAddedVia,_tmpLastInteractionTimestamp,_tmpIsPinned,_tmpStatus,_tmpIsMyRelay)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads one identity's contacts once, as a plain list. There is no ORDER BY, so the row order is
   * whatever SQLite returns and may differ from the order getAllContacts emits.
   */
  public override suspend fun getAllContactsSync(identityHash: String): List<ContactEntity> {
    val _sql: String = "SELECT * FROM contacts WHERE identityHash = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        val _columnIndexOfDestinationHash: Int = getColumnIndexOrThrow(_stmt, "destinationHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfCustomNickname: Int = getColumnIndexOrThrow(_stmt, "customNickname")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAddedTimestamp: Int = getColumnIndexOrThrow(_stmt, "addedTimestamp")
        val _columnIndexOfAddedVia: Int = getColumnIndexOrThrow(_stmt, "addedVia")
        val _columnIndexOfLastInteractionTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastInteractionTimestamp")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsMyRelay: Int = getColumnIndexOrThrow(_stmt, "isMyRelay")
        val _result: MutableList<ContactEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContactEntity
          val _tmpDestinationHash: String
          _tmpDestinationHash = _stmt.getText(_columnIndexOfDestinationHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null
          } else {
            _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          }
          val _tmpCustomNickname: String?
          if (_stmt.isNull(_columnIndexOfCustomNickname)) {
            _tmpCustomNickname = null
          } else {
            _tmpCustomNickname = _stmt.getText(_columnIndexOfCustomNickname)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          val _tmpAddedVia: String
          _tmpAddedVia = _stmt.getText(_columnIndexOfAddedVia)
          val _tmpLastInteractionTimestamp: Long
          _tmpLastInteractionTimestamp = _stmt.getLong(_columnIndexOfLastInteractionTimestamp)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          val _tmpIsPinned: Boolean
          _tmpIsPinned = _tmp != 0
          val _tmpStatus: ContactStatus
          _tmpStatus = __ContactStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMyRelay).toInt()
          val _tmpIsMyRelay: Boolean
          _tmpIsMyRelay = _tmp_1 != 0
          _item = ContactEntity(_tmpDestinationHash,_tmpIdentityHash,_tmpPublicKey,_tmpCustomNickname,_tmpNotes,_tmpTags,_tmpAddedTimestamp,_tmpAddedVia,_tmpLastInteractionTimestamp,_tmpIsPinned,_tmpStatus,_tmpIsMyRelay)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns an identity's contacts that have the given status text and a stored public key,
   * ordered relay first, then pinned, then most recent interaction, then newest added. The status
   * is compared as raw text, so activeStatus must match the stored spelling exactly, for example
   * "ACTIVE".
   */
  public override suspend fun getRestorableContactsForIdentity(identityHash: String,
      activeStatus: String): List<ContactEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM contacts
        |        WHERE identityHash = ?
        |        AND status = ?
        |        AND publicKey IS NOT NULL
        |        ORDER BY isMyRelay DESC, isPinned DESC, lastInteractionTimestamp DESC, addedTimestamp DESC
        |        
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // identityHash fills the first placeholder and activeStatus the second, following their
        // order in the WHERE clause.
        _stmt.bindText(_argIndex, identityHash)
        _argIndex = 2
        _stmt.bindText(_argIndex, activeStatus)
        val _columnIndexOfDestinationHash: Int = getColumnIndexOrThrow(_stmt, "destinationHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfCustomNickname: Int = getColumnIndexOrThrow(_stmt, "customNickname")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAddedTimestamp: Int = getColumnIndexOrThrow(_stmt, "addedTimestamp")
        val _columnIndexOfAddedVia: Int = getColumnIndexOrThrow(_stmt, "addedVia")
        val _columnIndexOfLastInteractionTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastInteractionTimestamp")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsMyRelay: Int = getColumnIndexOrThrow(_stmt, "isMyRelay")
        val _result: MutableList<ContactEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContactEntity
          val _tmpDestinationHash: String
          _tmpDestinationHash = _stmt.getText(_columnIndexOfDestinationHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null
          } else {
            _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          }
          val _tmpCustomNickname: String?
          if (_stmt.isNull(_columnIndexOfCustomNickname)) {
            _tmpCustomNickname = null
          } else {
            _tmpCustomNickname = _stmt.getText(_columnIndexOfCustomNickname)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          val _tmpAddedVia: String
          _tmpAddedVia = _stmt.getText(_columnIndexOfAddedVia)
          val _tmpLastInteractionTimestamp: Long
          _tmpLastInteractionTimestamp = _stmt.getLong(_columnIndexOfLastInteractionTimestamp)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          val _tmpIsPinned: Boolean
          _tmpIsPinned = _tmp != 0
          val _tmpStatus: ContactStatus
          _tmpStatus = __ContactStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMyRelay).toInt()
          val _tmpIsMyRelay: Boolean
          _tmpIsMyRelay = _tmp_1 != 0
          _item = ContactEntity(_tmpDestinationHash,_tmpIdentityHash,_tmpPublicKey,_tmpCustomNickname,_tmpNotes,_tmpTags,_tmpAddedTimestamp,_tmpAddedVia,_tmpLastInteractionTimestamp,_tmpIsPinned,_tmpStatus,_tmpIsMyRelay)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads contacts of every identity whose status is in the list. The SQL gets one placeholder per
   * element: ["ACTIVE","UNRESOLVED"] becomes "status IN (?,?)". An empty list gives "IN ()", which
   * SQLite evaluates as false, so the result is empty.
   */
  public override suspend fun getContactsByStatus(statuses: List<String>): List<ContactEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM contacts WHERE status IN (")
    val _inputSize: Int = statuses.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // The SQL text is built on each call because the number of placeholders depends on the list
    // size, so this statement is never shared between calls.
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Statuses are bound at positions 1 to n in list order. A repeated status only repeats a
        // value in the IN list and does not return the same row twice.
        for (_item: String in statuses) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfDestinationHash: Int = getColumnIndexOrThrow(_stmt, "destinationHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfCustomNickname: Int = getColumnIndexOrThrow(_stmt, "customNickname")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAddedTimestamp: Int = getColumnIndexOrThrow(_stmt, "addedTimestamp")
        val _columnIndexOfAddedVia: Int = getColumnIndexOrThrow(_stmt, "addedVia")
        val _columnIndexOfLastInteractionTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastInteractionTimestamp")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsMyRelay: Int = getColumnIndexOrThrow(_stmt, "isMyRelay")
        val _result: MutableList<ContactEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ContactEntity
          val _tmpDestinationHash: String
          _tmpDestinationHash = _stmt.getText(_columnIndexOfDestinationHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null
          } else {
            _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          }
          val _tmpCustomNickname: String?
          if (_stmt.isNull(_columnIndexOfCustomNickname)) {
            _tmpCustomNickname = null
          } else {
            _tmpCustomNickname = _stmt.getText(_columnIndexOfCustomNickname)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          val _tmpAddedVia: String
          _tmpAddedVia = _stmt.getText(_columnIndexOfAddedVia)
          val _tmpLastInteractionTimestamp: Long
          _tmpLastInteractionTimestamp = _stmt.getLong(_columnIndexOfLastInteractionTimestamp)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          val _tmpIsPinned: Boolean
          _tmpIsPinned = _tmp != 0
          val _tmpStatus: ContactStatus
          _tmpStatus = __ContactStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMyRelay).toInt()
          val _tmpIsMyRelay: Boolean
          _tmpIsMyRelay = _tmp_1 != 0
          _item_1 = ContactEntity(_tmpDestinationHash,_tmpIdentityHash,_tmpPublicKey,_tmpCustomNickname,_tmpNotes,_tmpTags,_tmpAddedTimestamp,_tmpAddedVia,_tmpLastInteractionTimestamp,_tmpIsPinned,_tmpStatus,_tmpIsMyRelay)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Like getContactsByStatus, but limited to one identity. ["ACTIVE","UNRESOLVED"] produces
   * "identityHash = ? AND status IN (?,?)", with the identity bound at 1, ACTIVE at 2 and
   * UNRESOLVED at 3. An empty status list returns no rows.
   */
  public override suspend fun getContactsByStatusForIdentity(identityHash: String,
      statuses: List<String>): List<ContactEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM contacts WHERE identityHash = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND status IN (")
    val _inputSize: Int = statuses.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        // The status placeholders start at 2 because the identity placeholder comes first in the
        // text. Starting the loop at 1 would overwrite the identity binding.
        _argIndex = 2
        for (_item: String in statuses) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfDestinationHash: Int = getColumnIndexOrThrow(_stmt, "destinationHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfCustomNickname: Int = getColumnIndexOrThrow(_stmt, "customNickname")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAddedTimestamp: Int = getColumnIndexOrThrow(_stmt, "addedTimestamp")
        val _columnIndexOfAddedVia: Int = getColumnIndexOrThrow(_stmt, "addedVia")
        val _columnIndexOfLastInteractionTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastInteractionTimestamp")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsMyRelay: Int = getColumnIndexOrThrow(_stmt, "isMyRelay")
        val _result: MutableList<ContactEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ContactEntity
          val _tmpDestinationHash: String
          _tmpDestinationHash = _stmt.getText(_columnIndexOfDestinationHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null
          } else {
            _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          }
          val _tmpCustomNickname: String?
          if (_stmt.isNull(_columnIndexOfCustomNickname)) {
            _tmpCustomNickname = null
          } else {
            _tmpCustomNickname = _stmt.getText(_columnIndexOfCustomNickname)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          val _tmpAddedVia: String
          _tmpAddedVia = _stmt.getText(_columnIndexOfAddedVia)
          val _tmpLastInteractionTimestamp: Long
          _tmpLastInteractionTimestamp = _stmt.getLong(_columnIndexOfLastInteractionTimestamp)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          val _tmpIsPinned: Boolean
          _tmpIsPinned = _tmp != 0
          val _tmpStatus: ContactStatus
          _tmpStatus = __ContactStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMyRelay).toInt()
          val _tmpIsMyRelay: Boolean
          _tmpIsMyRelay = _tmp_1 != 0
          _item_1 = ContactEntity(_tmpDestinationHash,_tmpIdentityHash,_tmpPublicKey,_tmpCustomNickname,_tmpNotes,_tmpTags,_tmpAddedTimestamp,_tmpAddedVia,_tmpLastInteractionTimestamp,_tmpIsPinned,_tmpStatus,_tmpIsMyRelay)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the flagged relay of one identity, or null if there is none. LIMIT 1 has no ORDER BY,
   * so if more than one row is flagged, which one comes back is up to SQLite.
   */
  public override suspend fun getMyRelay(identityHash: String): ContactEntity? {
    val _sql: String = "SELECT * FROM contacts WHERE identityHash = ? AND isMyRelay = 1 LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        val _columnIndexOfDestinationHash: Int = getColumnIndexOrThrow(_stmt, "destinationHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfCustomNickname: Int = getColumnIndexOrThrow(_stmt, "customNickname")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAddedTimestamp: Int = getColumnIndexOrThrow(_stmt, "addedTimestamp")
        val _columnIndexOfAddedVia: Int = getColumnIndexOrThrow(_stmt, "addedVia")
        val _columnIndexOfLastInteractionTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastInteractionTimestamp")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsMyRelay: Int = getColumnIndexOrThrow(_stmt, "isMyRelay")
        val _result: ContactEntity?
        if (_stmt.step()) {
          val _tmpDestinationHash: String
          _tmpDestinationHash = _stmt.getText(_columnIndexOfDestinationHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null
          } else {
            _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          }
          val _tmpCustomNickname: String?
          if (_stmt.isNull(_columnIndexOfCustomNickname)) {
            _tmpCustomNickname = null
          } else {
            _tmpCustomNickname = _stmt.getText(_columnIndexOfCustomNickname)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          val _tmpAddedVia: String
          _tmpAddedVia = _stmt.getText(_columnIndexOfAddedVia)
          val _tmpLastInteractionTimestamp: Long
          _tmpLastInteractionTimestamp = _stmt.getLong(_columnIndexOfLastInteractionTimestamp)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          val _tmpIsPinned: Boolean
          _tmpIsPinned = _tmp != 0
          val _tmpStatus: ContactStatus
          _tmpStatus = __ContactStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMyRelay).toInt()
          val _tmpIsMyRelay: Boolean
          _tmpIsMyRelay = _tmp_1 != 0
          _result = ContactEntity(_tmpDestinationHash,_tmpIdentityHash,_tmpPublicKey,_tmpCustomNickname,_tmpNotes,_tmpTags,_tmpAddedTimestamp,_tmpAddedVia,_tmpLastInteractionTimestamp,_tmpIsPinned,_tmpStatus,_tmpIsMyRelay)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The observed form of getMyRelay. It emits null after clearMyRelay removes the flag, and emits
   * the contact again after setAsMyRelay or an insert that sets the flag.
   */
  public override fun getMyRelayFlow(identityHash: String): Flow<ContactEntity?> {
    val _sql: String = "SELECT * FROM contacts WHERE identityHash = ? AND isMyRelay = 1 LIMIT 1"
    return createFlow(__db, false, arrayOf("contacts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        val _columnIndexOfDestinationHash: Int = getColumnIndexOrThrow(_stmt, "destinationHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfCustomNickname: Int = getColumnIndexOrThrow(_stmt, "customNickname")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAddedTimestamp: Int = getColumnIndexOrThrow(_stmt, "addedTimestamp")
        val _columnIndexOfAddedVia: Int = getColumnIndexOrThrow(_stmt, "addedVia")
        val _columnIndexOfLastInteractionTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastInteractionTimestamp")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsMyRelay: Int = getColumnIndexOrThrow(_stmt, "isMyRelay")
        val _result: ContactEntity?
        if (_stmt.step()) {
          val _tmpDestinationHash: String
          _tmpDestinationHash = _stmt.getText(_columnIndexOfDestinationHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null
          } else {
            _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          }
          val _tmpCustomNickname: String?
          if (_stmt.isNull(_columnIndexOfCustomNickname)) {
            _tmpCustomNickname = null
          } else {
            _tmpCustomNickname = _stmt.getText(_columnIndexOfCustomNickname)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          val _tmpAddedVia: String
          _tmpAddedVia = _stmt.getText(_columnIndexOfAddedVia)
          val _tmpLastInteractionTimestamp: Long
          _tmpLastInteractionTimestamp = _stmt.getLong(_columnIndexOfLastInteractionTimestamp)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          val _tmpIsPinned: Boolean
          _tmpIsPinned = _tmp != 0
          val _tmpStatus: ContactStatus
          _tmpStatus = __ContactStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMyRelay).toInt()
          val _tmpIsMyRelay: Boolean
          _tmpIsMyRelay = _tmp_1 != 0
          _result = ContactEntity(_tmpDestinationHash,_tmpIdentityHash,_tmpPublicKey,_tmpCustomNickname,_tmpNotes,_tmpTags,_tmpAddedTimestamp,_tmpAddedVia,_tmpLastInteractionTimestamp,_tmpIsPinned,_tmpStatus,_tmpIsMyRelay)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A three-state answer for one contact: null when the contact row does not exist, otherwise true
   * or false from its isMyRelay column.
   */
  public override fun isMyRelayFlow(destinationHash: String, identityHash: String): Flow<Boolean?> {
    val _sql: String = """
        |
        |        SELECT isMyRelay FROM contacts
        |        WHERE destinationHash = ? AND identityHash = ?
        |        
        """.trimMargin()
    return createFlow(__db, false, arrayOf("contacts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, destinationHash)
        _argIndex = 2
        _stmt.bindText(_argIndex, identityHash)
        val _result: Boolean?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          // let maps 0 to false and any other value to true, and lets null pass through unchanged.
          _result = _tmp?.let { it != 0 }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a flagged relay across all identities, with no identity filter. Without ORDER BY, the
   * row chosen among several flagged ones is up to SQLite.
   */
  public override suspend fun getAnyMyRelay(): ContactEntity? {
    val _sql: String = "SELECT * FROM contacts WHERE isMyRelay = 1 LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfDestinationHash: Int = getColumnIndexOrThrow(_stmt, "destinationHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "publicKey")
        val _columnIndexOfCustomNickname: Int = getColumnIndexOrThrow(_stmt, "customNickname")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAddedTimestamp: Int = getColumnIndexOrThrow(_stmt, "addedTimestamp")
        val _columnIndexOfAddedVia: Int = getColumnIndexOrThrow(_stmt, "addedVia")
        val _columnIndexOfLastInteractionTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastInteractionTimestamp")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsMyRelay: Int = getColumnIndexOrThrow(_stmt, "isMyRelay")
        val _result: ContactEntity?
        if (_stmt.step()) {
          val _tmpDestinationHash: String
          _tmpDestinationHash = _stmt.getText(_columnIndexOfDestinationHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPublicKey)) {
            _tmpPublicKey = null
          } else {
            _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          }
          val _tmpCustomNickname: String?
          if (_stmt.isNull(_columnIndexOfCustomNickname)) {
            _tmpCustomNickname = null
          } else {
            _tmpCustomNickname = _stmt.getText(_columnIndexOfCustomNickname)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpTags: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmpTags = null
          } else {
            _tmpTags = _stmt.getText(_columnIndexOfTags)
          }
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          val _tmpAddedVia: String
          _tmpAddedVia = _stmt.getText(_columnIndexOfAddedVia)
          val _tmpLastInteractionTimestamp: Long
          _tmpLastInteractionTimestamp = _stmt.getLong(_columnIndexOfLastInteractionTimestamp)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          val _tmpIsPinned: Boolean
          _tmpIsPinned = _tmp != 0
          val _tmpStatus: ContactStatus
          _tmpStatus = __ContactStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsMyRelay).toInt()
          val _tmpIsMyRelay: Boolean
          _tmpIsMyRelay = _tmp_1 != 0
          _result = ContactEntity(_tmpDestinationHash,_tmpIdentityHash,_tmpPublicKey,_tmpCustomNickname,_tmpNotes,_tmpTags,_tmpAddedTimestamp,_tmpAddedVia,_tmpLastInteractionTimestamp,_tmpIsPinned,_tmpStatus,_tmpIsMyRelay)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes one contact inside a writable transaction. If no row matches, nothing changes and no
   * error is raised. The number of deleted rows is not reported.
   */
  public override suspend fun deleteContact(destinationHash: String, identityHash: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM contacts WHERE destinationHash = ? AND identityHash = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, destinationHash)
      _argIndex = 2
      _stmt.bindText(_argIndex, identityHash)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets or clears the custom nickname. Passing null stores NULL, after which getEnrichedContacts
   * falls back to the announce name or the destinationHash for displayName, and nickname orderings
   * place the contact among the NULLs.
   */
  public override suspend fun updateNickname(
    destinationHash: String,
    identityHash: String,
    nickname: String?,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE contacts SET customNickname = ?
        |        WHERE destinationHash = ? AND identityHash = ?
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null argument is bound with bindNull, because bindText takes only a non-null String.
      if (nickname == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, nickname)
      }
      _argIndex = 2
      _stmt.bindText(_argIndex, destinationHash)
      _argIndex = 3
      _stmt.bindText(_argIndex, identityHash)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces the notes of one contact. null clears them. A pair that matches no row leaves the
   * table unchanged without error.
   */
  public override suspend fun updateNotes(
    destinationHash: String,
    identityHash: String,
    notes: String?,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE contacts SET notes = ?
        |        WHERE destinationHash = ? AND identityHash = ?
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      if (notes == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, notes)
      }
      _argIndex = 2
      _stmt.bindText(_argIndex, destinationHash)
      _argIndex = 3
      _stmt.bindText(_argIndex, identityHash)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces the tags text as given. No parsing or validation happens here, so whatever format
   * callers use is stored as one string, and null clears it.
   */
  public override suspend fun updateTags(
    destinationHash: String,
    identityHash: String,
    tags: String?,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE contacts SET tags = ?
        |        WHERE destinationHash = ? AND identityHash = ?
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      if (tags == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, tags)
      }
      _argIndex = 2
      _stmt.bindText(_argIndex, destinationHash)
      _argIndex = 3
      _stmt.bindText(_argIndex, identityHash)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes the pinned flag as 1 or 0. Every pinned ordering in this class and the isPinned = 1
   * filter in getPinnedContacts depend on that encoding.
   */
  public override suspend fun updatePinned(
    destinationHash: String,
    identityHash: String,
    isPinned: Boolean,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE contacts SET isPinned = ?
        |        WHERE destinationHash = ? AND identityHash = ?
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: Int = if (isPinned) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, destinationHash)
      _argIndex = 3
      _stmt.bindText(_argIndex, identityHash)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Overwrites the interaction time unconditionally, so an older timestamp replaces a newer one.
   * The value feeds the third sort key in getRestorableContactsForIdentity.
   */
  public override suspend fun updateLastInteraction(
    destinationHash: String,
    identityHash: String,
    timestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE contacts SET lastInteractionTimestamp = ?
        |        WHERE destinationHash = ? AND identityHash = ?
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 2
      _stmt.bindText(_argIndex, destinationHash)
      _argIndex = 3
      _stmt.bindText(_argIndex, identityHash)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every contact of one identity in a single statement, inside one transaction. Rows
   * owned by other identities are untouched.
   */
  public override suspend fun deleteAllContacts(identityHash: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM contacts WHERE identityHash = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, identityHash)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets the public key and the status together in one statement and transaction, so readers never
   * see one changed without the other. status is raw text and is not checked here. Any value other
   * than the three names the converter knows makes later reads of this row throw.
   */
  public override suspend fun updateContactIdentity(
    destinationHash: String,
    identityHash: String,
    publicKey: ByteArray,
    status: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE contacts
        |        SET publicKey = ?, status = ?
        |        WHERE destinationHash = ? AND identityHash = ?
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // publicKey is non-null and bound as a blob, so this method can set or replace a key but
      // cannot clear it.
      _stmt.bindBlob(_argIndex, publicKey)
      _argIndex = 2
      _stmt.bindText(_argIndex, status)
      _argIndex = 3
      _stmt.bindText(_argIndex, destinationHash)
      _argIndex = 4
      _stmt.bindText(_argIndex, identityHash)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces only the status text of one contact. The same rule as in updateContactIdentity
   * applies: the text must be one of the three names the converter understands.
   */
  public override suspend fun updateContactStatus(
    destinationHash: String,
    identityHash: String,
    status: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE contacts SET status = ?
        |        WHERE destinationHash = ? AND identityHash = ?
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      _stmt.bindText(_argIndex, destinationHash)
      _argIndex = 3
      _stmt.bindText(_argIndex, identityHash)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Rewrites the status and addedTimestamp of one contact together. addedTimestamp is also the
   * last sort key in getRestorableContactsForIdentity, so this call can move the contact within
   * that list.
   */
  public override suspend fun resetContactForRetry(
    destinationHash: String,
    identityHash: String,
    status: String,
    addedTimestamp: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE contacts
        |        SET status = ?, addedTimestamp = ?
        |        WHERE destinationHash = ? AND identityHash = ?
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      _stmt.bindLong(_argIndex, addedTimestamp)
      _argIndex = 3
      _stmt.bindText(_argIndex, destinationHash)
      _argIndex = 4
      _stmt.bindText(_argIndex, identityHash)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets the relay flag on one contact and leaves every other row as it is. If another contact of
   * the same identity is already flagged, both stay flagged, and getMyRelay then returns either
   * one. This call and clearMyRelay each run in their own transaction.
   */
  public override suspend fun setAsMyRelay(destinationHash: String, identityHash: String) : Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE contacts SET isMyRelay = 1
        |        WHERE destinationHash = ? AND identityHash = ?
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, destinationHash)
      _argIndex = 2
      _stmt.bindText(_argIndex, identityHash)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Clears the relay flag on every flagged contact of one identity. The isMyRelay = 1 condition
   * limits the update to rows that are actually flagged; other identities keep their flags.
   */
  public override suspend fun clearMyRelay(identityHash: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE contacts SET isMyRelay = 0 WHERE identityHash = ? AND isMyRelay = 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, identityHash)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The when covers all three constants without an else branch, so a new ContactStatus constant
   * stops compilation here until it gets a stored name.
   */
  private fun __ContactStatus_enumToString(_value: ContactStatus): String = when (_value) {
    ContactStatus.ACTIVE -> "ACTIVE"
    ContactStatus.PENDING_IDENTITY -> "PENDING_IDENTITY"
    ContactStatus.UNRESOLVED -> "UNRESOLVED"
  }

  /**
   * The match is exact and case-sensitive: "active" throws, just like an unknown word. The
   * exception leaves the reading method, ends a flow's current run, and names the offending text
   * in its message.
   */
  private fun __ContactStatus_stringToEnum(_value: String): ContactStatus = when (_value) {
    "ACTIVE" -> ContactStatus.ACTIVE
    "PENDING_IDENTITY" -> ContactStatus.PENDING_IDENTITY
    "UNRESOLVED" -> ContactStatus.UNRESOLVED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * getRequiredConverters returns an empty list because the only custom type in these rows,
   * ContactStatus, is converted by the two private functions above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

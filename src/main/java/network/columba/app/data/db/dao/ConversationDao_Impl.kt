package network.columba.app.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.ConversationEntity
import network.columba.app.data.model.EnrichedConversation
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class ConversationDao_Impl(
  __db: RoomDatabase,
) : ConversationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfConversationEntity: EntityInsertAdapter<ConversationEntity>

  private val __insertAdapterOfConversationEntity_1: EntityInsertAdapter<ConversationEntity>

  private val __deleteAdapterOfConversationEntity: EntityDeleteOrUpdateAdapter<ConversationEntity>

  private val __updateAdapterOfConversationEntity: EntityDeleteOrUpdateAdapter<ConversationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfConversationEntity = object : EntityInsertAdapter<ConversationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `conversations` (`peerHash`,`identityHash`,`peerName`,`peerPublicKey`,`lastMessage`,`lastMessageTimestamp`,`unreadCount`,`lastSeenTimestamp`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ConversationEntity) {
        statement.bindText(1, entity.peerHash)
        statement.bindText(2, entity.identityHash)
        statement.bindText(3, entity.peerName)
        val _tmpPeerPublicKey: ByteArray? = entity.peerPublicKey
        if (_tmpPeerPublicKey == null) {
          statement.bindNull(4)
        } else {
          statement.bindBlob(4, _tmpPeerPublicKey)
        }
        statement.bindText(5, entity.lastMessage)
        statement.bindLong(6, entity.lastMessageTimestamp)
        statement.bindLong(7, entity.unreadCount.toLong())
        statement.bindLong(8, entity.lastSeenTimestamp)
      }
    }
    this.__insertAdapterOfConversationEntity_1 = object : EntityInsertAdapter<ConversationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `conversations` (`peerHash`,`identityHash`,`peerName`,`peerPublicKey`,`lastMessage`,`lastMessageTimestamp`,`unreadCount`,`lastSeenTimestamp`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ConversationEntity) {
        statement.bindText(1, entity.peerHash)
        statement.bindText(2, entity.identityHash)
        statement.bindText(3, entity.peerName)
        val _tmpPeerPublicKey: ByteArray? = entity.peerPublicKey
        if (_tmpPeerPublicKey == null) {
          statement.bindNull(4)
        } else {
          statement.bindBlob(4, _tmpPeerPublicKey)
        }
        statement.bindText(5, entity.lastMessage)
        statement.bindLong(6, entity.lastMessageTimestamp)
        statement.bindLong(7, entity.unreadCount.toLong())
        statement.bindLong(8, entity.lastSeenTimestamp)
      }
    }
    this.__deleteAdapterOfConversationEntity = object : EntityDeleteOrUpdateAdapter<ConversationEntity>() {
      protected override fun createQuery(): String =
          "DELETE FROM `conversations` WHERE `peerHash` = ? AND `identityHash` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ConversationEntity) {
        statement.bindText(1, entity.peerHash)
        statement.bindText(2, entity.identityHash)
      }
    }
    this.__updateAdapterOfConversationEntity = object : EntityDeleteOrUpdateAdapter<ConversationEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `conversations` SET `peerHash` = ?,`identityHash` = ?,`peerName` = ?,`peerPublicKey` = ?,`lastMessage` = ?,`lastMessageTimestamp` = ?,`unreadCount` = ?,`lastSeenTimestamp` = ? WHERE `peerHash` = ? AND `identityHash` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ConversationEntity) {
        statement.bindText(1, entity.peerHash)
        statement.bindText(2, entity.identityHash)
        statement.bindText(3, entity.peerName)
        val _tmpPeerPublicKey: ByteArray? = entity.peerPublicKey
        if (_tmpPeerPublicKey == null) {
          statement.bindNull(4)
        } else {
          statement.bindBlob(4, _tmpPeerPublicKey)
        }
        statement.bindText(5, entity.lastMessage)
        statement.bindLong(6, entity.lastMessageTimestamp)
        statement.bindLong(7, entity.unreadCount.toLong())
        statement.bindLong(8, entity.lastSeenTimestamp)
        statement.bindText(9, entity.peerHash)
        statement.bindText(10, entity.identityHash)
      }
    }
  }

  public override suspend fun insertConversation(conversation: ConversationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfConversationEntity.insert(_connection, conversation)
  }

  public override suspend fun insertConversationIgnore(conversation: ConversationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfConversationEntity_1.insert(_connection, conversation)
  }

  public override suspend fun insertConversations(conversations: List<ConversationEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfConversationEntity.insert(_connection, conversations)
  }

  public override suspend fun deleteConversation(conversation: ConversationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfConversationEntity.handle(_connection, conversation)
  }

  public override suspend fun updateConversation(conversation: ConversationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfConversationEntity.handle(_connection, conversation)
  }

  public override fun getAllConversations(identityHash: String): Flow<List<ConversationEntity>> {
    val _sql: String = "SELECT * FROM conversations WHERE identityHash = ? ORDER BY lastMessageTimestamp DESC"
    return createFlow(__db, false, arrayOf("conversations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        val _columnIndexOfPeerHash: Int = getColumnIndexOrThrow(_stmt, "peerHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPeerName: Int = getColumnIndexOrThrow(_stmt, "peerName")
        val _columnIndexOfPeerPublicKey: Int = getColumnIndexOrThrow(_stmt, "peerPublicKey")
        val _columnIndexOfLastMessage: Int = getColumnIndexOrThrow(_stmt, "lastMessage")
        val _columnIndexOfLastMessageTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastMessageTimestamp")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
        val _columnIndexOfLastSeenTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastSeenTimestamp")
        val _result: MutableList<ConversationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ConversationEntity
          val _tmpPeerHash: String
          _tmpPeerHash = _stmt.getText(_columnIndexOfPeerHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPeerName: String
          _tmpPeerName = _stmt.getText(_columnIndexOfPeerName)
          val _tmpPeerPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPeerPublicKey)) {
            _tmpPeerPublicKey = null
          } else {
            _tmpPeerPublicKey = _stmt.getBlob(_columnIndexOfPeerPublicKey)
          }
          val _tmpLastMessage: String
          _tmpLastMessage = _stmt.getText(_columnIndexOfLastMessage)
          val _tmpLastMessageTimestamp: Long
          _tmpLastMessageTimestamp = _stmt.getLong(_columnIndexOfLastMessageTimestamp)
          val _tmpUnreadCount: Int
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpLastSeenTimestamp: Long
          _tmpLastSeenTimestamp = _stmt.getLong(_columnIndexOfLastSeenTimestamp)
          _item = ConversationEntity(_tmpPeerHash,_tmpIdentityHash,_tmpPeerName,_tmpPeerPublicKey,_tmpLastMessage,_tmpLastMessageTimestamp,_tmpUnreadCount,_tmpLastSeenTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getEnrichedConversations(identityHash: String): Flow<List<EnrichedConversation>> {
    val _sql: String = """
        |
        |        SELECT
        |            c.peerHash,
        |            c.peerName,
        |            COALESCE(ct.customNickname, a.peerName, c.peerName, c.peerHash) as displayName,
        |            c.peerPublicKey,
        |            c.lastMessage,
        |            c.lastMessageTimestamp,
        |            c.unreadCount,
        |            pi.iconName as iconName,
        |            pi.foregroundColor as iconForegroundColor,
        |            pi.backgroundColor as iconBackgroundColor
        |        FROM conversations c
        |        LEFT JOIN announces a ON c.peerHash = a.destinationHash
        |        LEFT JOIN contacts ct ON c.peerHash = ct.destinationHash AND c.identityHash = ct.identityHash
        |        LEFT JOIN peer_icons pi ON c.peerHash = pi.destinationHash
        |        WHERE c.identityHash = ?
        |            AND NOT EXISTS (
        |                SELECT 1 FROM blocked_peers bp
        |                WHERE bp.peerHash = c.peerHash AND bp.identityHash = c.identityHash
        |            )
        |        ORDER BY c.lastMessageTimestamp DESC
        |        
        """.trimMargin()
    return createFlow(__db, false, arrayOf("conversations","announces","contacts","peer_icons","blocked_peers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        val _columnIndexOfPeerHash: Int = 0
        val _columnIndexOfPeerName: Int = 1
        val _columnIndexOfDisplayName: Int = 2
        val _columnIndexOfPeerPublicKey: Int = 3
        val _columnIndexOfLastMessage: Int = 4
        val _columnIndexOfLastMessageTimestamp: Int = 5
        val _columnIndexOfUnreadCount: Int = 6
        val _columnIndexOfIconName: Int = 7
        val _columnIndexOfIconForegroundColor: Int = 8
        val _columnIndexOfIconBackgroundColor: Int = 9
        val _result: MutableList<EnrichedConversation> = mutableListOf()
        while (_stmt.step()) {
          val _item: EnrichedConversation
          val _tmpPeerHash: String
          _tmpPeerHash = _stmt.getText(_columnIndexOfPeerHash)
          val _tmpPeerName: String
          _tmpPeerName = _stmt.getText(_columnIndexOfPeerName)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpPeerPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPeerPublicKey)) {
            _tmpPeerPublicKey = null
          } else {
            _tmpPeerPublicKey = _stmt.getBlob(_columnIndexOfPeerPublicKey)
          }
          val _tmpLastMessage: String?
          _tmpLastMessage = _stmt.getText(_columnIndexOfLastMessage)
          val _tmpLastMessageTimestamp: Long
          _tmpLastMessageTimestamp = _stmt.getLong(_columnIndexOfLastMessageTimestamp)
          val _tmpUnreadCount: Int
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpIconName: String?
          if (_stmt.isNull(_columnIndexOfIconName)) {
            _tmpIconName = null
          } else {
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
          _item = EnrichedConversation(_tmpPeerHash,_tmpPeerName,_tmpDisplayName,_tmpPeerPublicKey,_tmpLastMessage,_tmpLastMessageTimestamp,_tmpUnreadCount,_tmpIconName,_tmpIconForegroundColor,_tmpIconBackgroundColor)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun searchEnrichedConversations(identityHash: String, query: String): Flow<List<EnrichedConversation>> {
    val _sql: String = """
        |
        |        SELECT
        |            c.peerHash,
        |            c.peerName,
        |            COALESCE(ct.customNickname, a.peerName, c.peerName, c.peerHash) as displayName,
        |            c.peerPublicKey,
        |            c.lastMessage,
        |            c.lastMessageTimestamp,
        |            c.unreadCount,
        |            pi.iconName as iconName,
        |            pi.foregroundColor as iconForegroundColor,
        |            pi.backgroundColor as iconBackgroundColor
        |        FROM conversations c
        |        LEFT JOIN announces a ON c.peerHash = a.destinationHash
        |        LEFT JOIN contacts ct ON c.peerHash = ct.destinationHash AND c.identityHash = ct.identityHash
        |        LEFT JOIN peer_icons pi ON c.peerHash = pi.destinationHash
        |        WHERE c.identityHash = ?
        |            AND NOT EXISTS (
        |                SELECT 1 FROM blocked_peers bp
        |                WHERE bp.peerHash = c.peerHash AND bp.identityHash = c.identityHash
        |            )
        |            AND (ct.customNickname LIKE '%' || ? || '%'
        |                OR a.peerName LIKE '%' || ? || '%'
        |                OR c.peerName LIKE '%' || ? || '%'
        |                OR c.peerHash LIKE '%' || ? || '%')
        |        ORDER BY c.lastMessageTimestamp DESC
        |        
        """.trimMargin()
    return createFlow(__db, false, arrayOf("conversations","announces","contacts","peer_icons","blocked_peers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, query)
        _argIndex = 4
        _stmt.bindText(_argIndex, query)
        _argIndex = 5
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfPeerHash: Int = 0
        val _columnIndexOfPeerName: Int = 1
        val _columnIndexOfDisplayName: Int = 2
        val _columnIndexOfPeerPublicKey: Int = 3
        val _columnIndexOfLastMessage: Int = 4
        val _columnIndexOfLastMessageTimestamp: Int = 5
        val _columnIndexOfUnreadCount: Int = 6
        val _columnIndexOfIconName: Int = 7
        val _columnIndexOfIconForegroundColor: Int = 8
        val _columnIndexOfIconBackgroundColor: Int = 9
        val _result: MutableList<EnrichedConversation> = mutableListOf()
        while (_stmt.step()) {
          val _item: EnrichedConversation
          val _tmpPeerHash: String
          _tmpPeerHash = _stmt.getText(_columnIndexOfPeerHash)
          val _tmpPeerName: String
          _tmpPeerName = _stmt.getText(_columnIndexOfPeerName)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpPeerPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPeerPublicKey)) {
            _tmpPeerPublicKey = null
          } else {
            _tmpPeerPublicKey = _stmt.getBlob(_columnIndexOfPeerPublicKey)
          }
          val _tmpLastMessage: String?
          _tmpLastMessage = _stmt.getText(_columnIndexOfLastMessage)
          val _tmpLastMessageTimestamp: Long
          _tmpLastMessageTimestamp = _stmt.getLong(_columnIndexOfLastMessageTimestamp)
          val _tmpUnreadCount: Int
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpIconName: String?
          if (_stmt.isNull(_columnIndexOfIconName)) {
            _tmpIconName = null
          } else {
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
          _item = EnrichedConversation(_tmpPeerHash,_tmpPeerName,_tmpDisplayName,_tmpPeerPublicKey,_tmpLastMessage,_tmpLastMessageTimestamp,_tmpUnreadCount,_tmpIconName,_tmpIconForegroundColor,_tmpIconBackgroundColor)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun searchConversations(identityHash: String, query: String): Flow<List<ConversationEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM conversations
        |        WHERE identityHash = ? AND peerName LIKE '%' || ? || '%'
        |        ORDER BY lastMessageTimestamp DESC
        |        
        """.trimMargin()
    return createFlow(__db, false, arrayOf("conversations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfPeerHash: Int = getColumnIndexOrThrow(_stmt, "peerHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPeerName: Int = getColumnIndexOrThrow(_stmt, "peerName")
        val _columnIndexOfPeerPublicKey: Int = getColumnIndexOrThrow(_stmt, "peerPublicKey")
        val _columnIndexOfLastMessage: Int = getColumnIndexOrThrow(_stmt, "lastMessage")
        val _columnIndexOfLastMessageTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastMessageTimestamp")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
        val _columnIndexOfLastSeenTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastSeenTimestamp")
        val _result: MutableList<ConversationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ConversationEntity
          val _tmpPeerHash: String
          _tmpPeerHash = _stmt.getText(_columnIndexOfPeerHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPeerName: String
          _tmpPeerName = _stmt.getText(_columnIndexOfPeerName)
          val _tmpPeerPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPeerPublicKey)) {
            _tmpPeerPublicKey = null
          } else {
            _tmpPeerPublicKey = _stmt.getBlob(_columnIndexOfPeerPublicKey)
          }
          val _tmpLastMessage: String
          _tmpLastMessage = _stmt.getText(_columnIndexOfLastMessage)
          val _tmpLastMessageTimestamp: Long
          _tmpLastMessageTimestamp = _stmt.getLong(_columnIndexOfLastMessageTimestamp)
          val _tmpUnreadCount: Int
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpLastSeenTimestamp: Long
          _tmpLastSeenTimestamp = _stmt.getLong(_columnIndexOfLastSeenTimestamp)
          _item = ConversationEntity(_tmpPeerHash,_tmpIdentityHash,_tmpPeerName,_tmpPeerPublicKey,_tmpLastMessage,_tmpLastMessageTimestamp,_tmpUnreadCount,_tmpLastSeenTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getConversation(peerHash: String, identityHash: String): ConversationEntity? {
    val _sql: String = "SELECT * FROM conversations WHERE peerHash = ? AND identityHash = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, peerHash)
        _argIndex = 2
        _stmt.bindText(_argIndex, identityHash)
        val _columnIndexOfPeerHash: Int = getColumnIndexOrThrow(_stmt, "peerHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPeerName: Int = getColumnIndexOrThrow(_stmt, "peerName")
        val _columnIndexOfPeerPublicKey: Int = getColumnIndexOrThrow(_stmt, "peerPublicKey")
        val _columnIndexOfLastMessage: Int = getColumnIndexOrThrow(_stmt, "lastMessage")
        val _columnIndexOfLastMessageTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastMessageTimestamp")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
        val _columnIndexOfLastSeenTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastSeenTimestamp")
        val _result: ConversationEntity?
        if (_stmt.step()) {
          val _tmpPeerHash: String
          _tmpPeerHash = _stmt.getText(_columnIndexOfPeerHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPeerName: String
          _tmpPeerName = _stmt.getText(_columnIndexOfPeerName)
          val _tmpPeerPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPeerPublicKey)) {
            _tmpPeerPublicKey = null
          } else {
            _tmpPeerPublicKey = _stmt.getBlob(_columnIndexOfPeerPublicKey)
          }
          val _tmpLastMessage: String
          _tmpLastMessage = _stmt.getText(_columnIndexOfLastMessage)
          val _tmpLastMessageTimestamp: Long
          _tmpLastMessageTimestamp = _stmt.getLong(_columnIndexOfLastMessageTimestamp)
          val _tmpUnreadCount: Int
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpLastSeenTimestamp: Long
          _tmpLastSeenTimestamp = _stmt.getLong(_columnIndexOfLastSeenTimestamp)
          _result = ConversationEntity(_tmpPeerHash,_tmpIdentityHash,_tmpPeerName,_tmpPeerPublicKey,_tmpLastMessage,_tmpLastMessageTimestamp,_tmpUnreadCount,_tmpLastSeenTimestamp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllPeerNameLookups(): Flow<List<ConversationPeerNameLookup>> {
    val _sql: String = """
        |
        |        SELECT DISTINCT peerHash, peerName FROM conversations
        |        WHERE peerName IS NOT NULL AND TRIM(peerName) != ''
        |        
        """.trimMargin()
    return createFlow(__db, false, arrayOf("conversations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPeerHash: Int = 0
        val _columnIndexOfPeerName: Int = 1
        val _result: MutableList<ConversationPeerNameLookup> = mutableListOf()
        while (_stmt.step()) {
          val _item: ConversationPeerNameLookup
          val _tmpPeerHash: String
          _tmpPeerHash = _stmt.getText(_columnIndexOfPeerHash)
          val _tmpPeerName: String
          _tmpPeerName = _stmt.getText(_columnIndexOfPeerName)
          _item = ConversationPeerNameLookup(peerHash = _tmpPeerHash,peerName = _tmpPeerName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllConversationsList(identityHash: String): List<ConversationEntity> {
    val _sql: String = "SELECT * FROM conversations WHERE identityHash = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        val _columnIndexOfPeerHash: Int = getColumnIndexOrThrow(_stmt, "peerHash")
        val _columnIndexOfIdentityHash: Int = getColumnIndexOrThrow(_stmt, "identityHash")
        val _columnIndexOfPeerName: Int = getColumnIndexOrThrow(_stmt, "peerName")
        val _columnIndexOfPeerPublicKey: Int = getColumnIndexOrThrow(_stmt, "peerPublicKey")
        val _columnIndexOfLastMessage: Int = getColumnIndexOrThrow(_stmt, "lastMessage")
        val _columnIndexOfLastMessageTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastMessageTimestamp")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
        val _columnIndexOfLastSeenTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastSeenTimestamp")
        val _result: MutableList<ConversationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ConversationEntity
          val _tmpPeerHash: String
          _tmpPeerHash = _stmt.getText(_columnIndexOfPeerHash)
          val _tmpIdentityHash: String
          _tmpIdentityHash = _stmt.getText(_columnIndexOfIdentityHash)
          val _tmpPeerName: String
          _tmpPeerName = _stmt.getText(_columnIndexOfPeerName)
          val _tmpPeerPublicKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPeerPublicKey)) {
            _tmpPeerPublicKey = null
          } else {
            _tmpPeerPublicKey = _stmt.getBlob(_columnIndexOfPeerPublicKey)
          }
          val _tmpLastMessage: String
          _tmpLastMessage = _stmt.getText(_columnIndexOfLastMessage)
          val _tmpLastMessageTimestamp: Long
          _tmpLastMessageTimestamp = _stmt.getLong(_columnIndexOfLastMessageTimestamp)
          val _tmpUnreadCount: Int
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpLastSeenTimestamp: Long
          _tmpLastSeenTimestamp = _stmt.getLong(_columnIndexOfLastSeenTimestamp)
          _item = ConversationEntity(_tmpPeerHash,_tmpIdentityHash,_tmpPeerName,_tmpPeerPublicKey,_tmpLastMessage,_tmpLastMessageTimestamp,_tmpUnreadCount,_tmpLastSeenTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getRecentPeerHashes(identityHash: String, limit: Int): List<String> {
    val _sql: String = """
        |
        |        SELECT peerHash FROM conversations
        |        WHERE identityHash = ?
        |        ORDER BY lastMessageTimestamp DESC
        |        LIMIT ?
        |        
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, identityHash)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteConversationByKey(peerHash: String, identityHash: String) {
    val _sql: String = "DELETE FROM conversations WHERE peerHash = ? AND identityHash = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, peerHash)
        _argIndex = 2
        _stmt.bindText(_argIndex, identityHash)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markAsRead(
    peerHash: String,
    identityHash: String,
    timestamp: Long,
  ) {
    val _sql: String = """
        |
        |        UPDATE conversations SET unreadCount = 0, lastSeenTimestamp = ?
        |        WHERE peerHash = ? AND identityHash = ?
        |        
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 2
        _stmt.bindText(_argIndex, peerHash)
        _argIndex = 3
        _stmt.bindText(_argIndex, identityHash)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun incrementUnreadCount(peerHash: String, identityHash: String) {
    val _sql: String = """
        |
        |        UPDATE conversations SET unreadCount = unreadCount + 1
        |        WHERE peerHash = ? AND identityHash = ?
        |        
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, peerHash)
        _argIndex = 2
        _stmt.bindText(_argIndex, identityHash)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updatePeerName(
    peerHash: String,
    identityHash: String,
    peerName: String,
  ) {
    val _sql: String = """
        |
        |        UPDATE conversations SET peerName = ?
        |        WHERE peerHash = ? AND identityHash = ?
        |        
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, peerName)
        _argIndex = 2
        _stmt.bindText(_argIndex, peerHash)
        _argIndex = 3
        _stmt.bindText(_argIndex, identityHash)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

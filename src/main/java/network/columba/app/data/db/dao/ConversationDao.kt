/*
 * Declares the conversation operations as a Room DAO: inserts, including an ignoring variant,
 * plain and enriched reads, searches, and per-conversation updates. Conversations are addressed by
 * a peerHash together with an identityHash, and getAllPeerNameLookups is the one read that takes
 * neither.
 */
package network.columba.app.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.ConversationEntity
import network.columba.app.data.model.EnrichedConversation

/** Room DAO; the SQL of each method stands in [ConversationDao_Impl]. */
@Dao
interface ConversationDao {
    suspend fun insertConversation(conversation: ConversationEntity)
    suspend fun insertConversationIgnore(conversation: ConversationEntity)
    suspend fun insertConversations(conversations: List<ConversationEntity>)
    suspend fun deleteConversation(conversation: ConversationEntity)
    suspend fun updateConversation(conversation: ConversationEntity)
    fun getAllConversations(identityHash: String): Flow<List<ConversationEntity>>
    fun getEnrichedConversations(identityHash: String): Flow<List<EnrichedConversation>>
    fun searchEnrichedConversations(identityHash: String, query: String): Flow<List<EnrichedConversation>>
    fun searchConversations(identityHash: String, query: String): Flow<List<ConversationEntity>>
    /**
     * Null when the pair matches no row.
     */
    suspend fun getConversation(peerHash: String, identityHash: String): ConversationEntity?
    fun getAllPeerNameLookups(): Flow<List<ConversationPeerNameLookup>>
    suspend fun getAllConversationsList(identityHash: String): List<ConversationEntity>
    /**
     * The limit argument bounds how many peer hashes come back.
     */
    suspend fun getRecentPeerHashes(identityHash: String, limit: Int): List<String>
    suspend fun deleteConversationByKey(peerHash: String, identityHash: String)
    /**
     * Takes the read timestamp from the caller instead of computing it.
     */
    suspend fun markAsRead(peerHash: String, identityHash: String, timestamp: Long)
    suspend fun incrementUnreadCount(peerHash: String, identityHash: String)
    suspend fun updatePeerName(peerHash: String, identityHash: String, peerName: String)
}

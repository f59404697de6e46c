/*
 * Declares the contact operations as a Room DAO: suspend functions for one-off reads and writes,
 * and Flow-returning ones for reads that are collected over time. Most methods address a contact
 * by a destinationHash together with an identityHash.
 */
package network.columba.app.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.entity.ContactEntity
import network.columba.app.data.model.EnrichedContact

/** Room DAO; the SQL of each method stands in [ContactDao_Impl]. */
@Dao
interface ContactDao {
    suspend fun insertContact(contact: ContactEntity)
    suspend fun insertContacts(contacts: List<ContactEntity>)
    fun getAllContacts(identityHash: String): Flow<List<ContactEntity>>
    fun getEnrichedContacts(identityHash: String, currentTime: Long): Flow<List<EnrichedContact>>
    /**
     * Null when no contact matches the given pair.
     */
    suspend fun getContact(destinationHash: String, identityHash: String): ContactEntity?
    fun getContactFlow(destinationHash: String, identityHash: String): Flow<ContactEntity?>
    suspend fun contactExists(destinationHash: String, identityHash: String): Boolean
    /**
     * Unlike contactExists, this takes two identity hashes and no destination hash.
     */
    suspend fun contactExistsByIdentityHash(callerIdentityHash: String, ownerIdentityHash: String): Boolean
    fun contactExistsFlow(destinationHash: String, identityHash: String): Flow<Boolean>
    suspend fun getContactCount(identityHash: String): Int
    fun getContactCountFlow(identityHash: String): Flow<Int>
    fun searchContacts(identityHash: String, query: String): Flow<List<ContactEntity>>
    fun getPinnedContacts(identityHash: String): Flow<List<ContactEntity>>
    /**
     * Suspend counterpart of getAllContacts, for one snapshot instead of a Flow.
     */
    suspend fun getAllContactsSync(identityHash: String): List<ContactEntity>
    suspend fun getRestorableContactsForIdentity(identityHash: String, activeStatus: String): List<ContactEntity>
    /**
     * Takes no identity hash, unlike getContactsByStatusForIdentity below.
     */
    suspend fun getContactsByStatus(statuses: List<String>): List<ContactEntity>
    suspend fun getContactsByStatusForIdentity(identityHash: String, statuses: List<String>): List<ContactEntity>
    suspend fun getMyRelay(identityHash: String): ContactEntity?
    fun getMyRelayFlow(identityHash: String): Flow<ContactEntity?>
    /**
     * The Boolean is nullable, so the Flow may emit null as well as true or false.
     */
    fun isMyRelayFlow(destinationHash: String, identityHash: String): Flow<Boolean?>
    /**
     * Takes no identity hash, unlike getMyRelay.
     */
    suspend fun getAnyMyRelay(): ContactEntity?
    suspend fun deleteContact(destinationHash: String, identityHash: String)
    /**
     * Null may be passed here, as it may for notes and tags below.
     */
    suspend fun updateNickname(destinationHash: String, identityHash: String, nickname: String?)
    suspend fun updateNotes(destinationHash: String, identityHash: String, notes: String?)
    suspend fun updateTags(destinationHash: String, identityHash: String, tags: String?)
    suspend fun updatePinned(destinationHash: String, identityHash: String, isPinned: Boolean)
    suspend fun updateLastInteraction(destinationHash: String, identityHash: String, timestamp: Long)
    suspend fun deleteAllContacts(identityHash: String)
    /**
     * Writes the public key and the status together in one call.
     */
    suspend fun updateContactIdentity(destinationHash: String, identityHash: String, publicKey: ByteArray, status: String)
    suspend fun updateContactStatus(destinationHash: String, identityHash: String, status: String)
    /**
     * Takes both the status and addedTimestamp from the caller.
     */
    suspend fun resetContactForRetry(destinationHash: String, identityHash: String, status: String, addedTimestamp: Long)
    suspend fun setAsMyRelay(destinationHash: String, identityHash: String)
    suspend fun clearMyRelay(identityHash: String)
}

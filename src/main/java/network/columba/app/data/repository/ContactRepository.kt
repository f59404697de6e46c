/*
 * Scopes every contact query and write to the active identity's hash. Flows start from
 * activeIdentity with flatMapLatest, so an identity switch cancels the old query and starts one
 * for the new identity; with none active they emit an empty list, null or false. Suspend calls
 * read the identity once through getActiveIdentitySync and without one do nothing or return null,
 * false, zero or empty, except adding, which throws. All three add methods end in one private
 * insert that picks the status from whether a key is known.
 */
package network.columba.app.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import network.columba.app.data.db.dao.ContactDao
import network.columba.app.data.db.entity.ContactEntity
import network.columba.app.data.db.entity.ContactStatus
import network.columba.app.data.model.EnrichedContact

/** The contacts of the active identity. */
@OptIn(ExperimentalCoroutinesApi::class)
@Singleton
class ContactRepository @Inject constructor(
    internal val contactDao: ContactDao,
    internal val identityRepository: IdentityRepository,
) {
    /**
     * A single snapshot per call, so an identity switch during the call does not change which
     * identity it works on.
     */
    private suspend fun identityHash(): String? = identityRepository.getActiveIdentitySync()?.identityHash

    /**
     * The getter would compile to getEnrichedContacts(), clashing with the function of that name
     * below, so it gets another JVM name.
     */
    @get:JvmName("enrichedContactsFlow")
    val enrichedContacts: Flow<List<EnrichedContact>>
        get() = identityRepository.activeIdentity.flatMapLatest { enrichedContactsFor(contactDao, it) }

    fun getEnrichedContacts(): Flow<List<EnrichedContact>> = enrichedContacts

    /**
     * Takes the first emission of the whole enriched list and scans it in memory, so every lookup
     * costs a full list load.
     */
    suspend fun getEnrichedContact(destinationHash: String): EnrichedContact? = enrichedContacts.first().firstOrNull { it.destinationHash == destinationHash }

    fun getAllContacts(): Flow<List<ContactEntity>> =
        identityRepository.activeIdentity.flatMapLatest { if (it == null) flowOf(emptyList()) else contactDao.getAllContacts(it.identityHash) }

    suspend fun getContact(destinationHash: String): ContactEntity? = identityHash()?.let { contactDao.getContact(destinationHash, it) }

    fun getContactFlow(destinationHash: String): Flow<ContactEntity?> =
        identityRepository.activeIdentity.flatMapLatest { if (it == null) flowOf(null) else contactDao.getContactFlow(destinationHash, it.identityHash) }

    /**
     * false both when no identity is active and when the contact is absent.
     */
    suspend fun hasContact(destinationHash: String): Boolean = identityHash()?.let { contactDao.contactExists(destinationHash, it) } ?: false

    fun hasContactFlow(destinationHash: String): Flow<Boolean> =
        identityRepository.activeIdentity.flatMapLatest { if (it == null) flowOf(false) else contactDao.contactExistsFlow(destinationHash, it.identityHash) }

    /**
     * 0 with no active identity, the same as an identity with no contacts.
     */
    suspend fun getContactCount(): Int = identityHash()?.let { contactDao.getContactCount(it) } ?: 0

    suspend fun getContactsByStatusForActiveIdentity(statuses: List<String>): List<ContactEntity> =
        identityHash()?.let { contactDao.getContactsByStatusForIdentity(it, statuses) } ?: emptyList()

    suspend fun addContactFromConversation(destinationHash: String, publicKey: ByteArray?) = addContact(destinationHash, publicKey, null, "CONVERSATION")

    suspend fun addContactManually(destinationHash: String, publicKey: ByteArray?, customNickname: String?) = addContact(destinationHash, publicKey, customNickname, "MANUAL")

    /** A contact whose public key is not known yet; it becomes ACTIVE once the key arrives. */
    suspend fun addPendingContact(destinationHash: String, customNickname: String?) = addContact(destinationHash, null, customNickname, "MANUAL")

    private suspend fun addContact(destinationHash: String, publicKey: ByteArray?, customNickname: String?, addedVia: String) {
        // Unlike the other writes here, adding with no identity throws instead of returning
        // quietly.
        val identity = identityHash() ?: throw IllegalStateException("No active identity")
        // One clock reading feeds both timestamps, so a new contact's added and last-interaction
        // times are equal.
        val now = System.currentTimeMillis()
        // A null key yields PENDING_IDENTITY, as every addPendingContact call does;
        // updateContactIdentity later supplies the key.
        contactDao.insertContact(
            ContactEntity(
                destinationHash = destinationHash, identityHash = identity, publicKey = publicKey, customNickname = customNickname,
                addedTimestamp = now, addedVia = addedVia, lastInteractionTimestamp = now,
                status = if (publicKey != null) ContactStatus.ACTIVE else ContactStatus.PENDING_IDENTITY,
            ),
        )
    }

    suspend fun deleteContact(destinationHash: String) {
        identityHash()?.let { contactDao.deleteContact(destinationHash, it) }
    }

    suspend fun updateNickname(destinationHash: String, nickname: String?) {
        // Trims the nickname and stores null for blank input: "  " clears it and " Bo " saves
        // "Bo".
        identityHash()?.let { contactDao.updateNickname(destinationHash, it, nickname?.trim()?.ifEmpty { null }) }
    }

    suspend fun togglePin(destinationHash: String) {
        // Returns quietly when no identity is active or the contact does not exist; otherwise it
        // writes the negation of the stored isPinned.
        val identity = identityHash() ?: return
        val contact = contactDao.getContact(destinationHash, identity) ?: return
        contactDao.updatePinned(destinationHash, identity, !contact.isPinned)
    }

    /** Stores the key learned for a pending contact and makes it ACTIVE. */
    suspend fun updateContactIdentity(destinationHash: String, publicKey: ByteArray) {
        // The status reaches the DAO as the enum name string "ACTIVE".
        identityHash()?.let { contactDao.updateContactIdentity(destinationHash, it, publicKey, ContactStatus.ACTIVE.name) }
    }

    /** Puts an unresolved contact back to PENDING_IDENTITY, as if just added, so resolution starts over. */
    suspend fun resetContactForRetry(destinationHash: String): Result<Unit> = runCatching {
        // runCatching turns this throw, and any DAO exception, into a failed Result instead of
        // propagating it.
        val identity = identityHash() ?: throw IllegalStateException("No active identity")
        contactDao.resetContactForRetry(destinationHash, identity, ContactStatus.PENDING_IDENTITY.name, System.currentTimeMillis())
    }
}

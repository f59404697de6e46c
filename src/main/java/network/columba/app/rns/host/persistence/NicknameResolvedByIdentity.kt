/*
 * Looks up a contact's custom nickname for the active local identity, and returns null when no
 * identity is active, no contact row exists or the row has no nickname.
 */
package network.columba.app.rns.host.persistence

import network.columba.app.data.db.dao.ContactDao
import network.columba.app.data.db.entity.ContactEntity
import network.columba.app.data.db.entity.LocalIdentityEntity

/**
 * Resolve the contact's custom nickname for the active identity.
 */
internal suspend fun ServicePersistenceManager.nicknameResolvedByIdentity(
    contactDao: ContactDao,
    activeIdentity: LocalIdentityEntity?,
    destinationHash: String,
): String? {
    if (activeIdentity == null) return null
    // The identity hash is passed along with the destination hash, so the same destination can
    // resolve differently depending on which identity is active.
    val entity: ContactEntity? =
        contactDao.getContact(destinationHash, activeIdentity.identityHash)
    return entity?.customNickname
}

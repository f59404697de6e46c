package network.columba.app.rns.host.persistence

import network.columba.app.data.db.entity.LocalIdentityEntity

/**
 * Look up custom nickname for a source hash.
 */
suspend fun ServicePersistenceManager.lookupCustomNickname(sourceHash: String, activeIdentity: LocalIdentityEntity): String? {
    // Contacts are scoped per local identity; null without a contact or nickname.
    return contactDao.getContact(sourceHash, activeIdentity.identityHash)?.customNickname
}

package network.columba.app.rns.host.persistence

import network.columba.app.data.db.entity.LocalIdentityEntity

/**
 * Look up the user's custom contact nickname for a sender. Returns null when there
 * is no contact row for the sender under this identity, or when it has no custom nickname.
 */
private suspend fun lookUpCustomNickname(
    manager: ServicePersistenceManager,
    sender: String,
    identity: LocalIdentityEntity,
): String? {
    // The lookup is keyed by this identity's hash as well as the sender, not by the sender alone.
    val contact =
        manager.contactDao.getContact(sender, identity.identityHash)
    return contact?.customNickname
}

/*
 * Returns the custom nickname that the active local identity's contact record holds for a peer.
 */
package network.columba.app.rns.host.persistence

import network.columba.app.data.db.dao.ContactDao
import network.columba.app.data.db.entity.LocalIdentityEntity

/**
 * Yields null without querying the contact table when no identity is active, since contacts are
 * looked up per identity hash.
 */
suspend fun resolvedNameByContact(
    activeIdentity: LocalIdentityEntity?,
    contactDao: ContactDao,
    peerHash: String,
): String? =
    activeIdentity
        ?.let { contactDao.getContact(peerHash, it.identityHash) }
        ?.customNickname

package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import network.columba.app.data.db.dao.ContactDao
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.data.db.entity.ContactEntity

/**
 * Reactive pinned-contacts feed for [identity] (or a single empty list when there is no identity);
 * see [ContactRepository.getPinnedContacts].
 */
internal fun pinnedContactsFor(
    contactDao: ContactDao,
    identity: LocalIdentityEntity?,
): Flow<List<ContactEntity>> =
    if (identity == null) {
        // Emits one empty list and completes at once; it never reflects later pin changes or an
        // identity set afterwards.
        flowOf(emptyList())
    } else {
        contactDao.getPinnedContacts(identity.identityHash)
    }

package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import network.columba.app.data.db.dao.ContactDao
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.data.model.EnrichedContact

/**
 * Reactive contacts flow for [identity] (or a single empty list when there is no identity);
 * see [ContactRepository.getEnrichedContacts].
 */
internal fun enrichedContactsFor(
    contactDao: ContactDao,
    identity: LocalIdentityEntity?,
): Flow<List<EnrichedContact>> =
    if (identity == null) {
        // Emits one empty list and then completes, so collectors get "no contacts" at once; it
        // never updates if an identity appears later.
        flowOf(emptyList())
    } else {
        contactDao.getEnrichedContacts(identity.identityHash, System.currentTimeMillis())
    }

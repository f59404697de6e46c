package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import network.columba.app.data.db.dao.ContactDao
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.data.db.entity.ContactEntity

/**
 * Reactive "my current relay" feed for [identity] (or a single null when there is no identity);
 * see [ContactRepository.getMyRelayFlow].
 */
internal fun myRelayFlowFor(contactDao: ContactDao, identity: LocalIdentityEntity?): Flow<ContactEntity?> =
    if (identity == null) {
        // Emits a single null and then completes, so collectors see "no relay" instead of waiting;
        // nothing follows it.
        flowOf(null)
    } else {
        contactDao.getMyRelayFlow(identity.identityHash)
    }

/*
 * Picks a contact-list source depending on whether an identity is given, then forwards everything
 * that source emits to the caller's collector.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import network.columba.app.data.db.entity.ContactEntity
import network.columba.app.data.db.entity.LocalIdentityEntity

// Emits the active identity's contacts, or an empty list when no identity is active.
@Suppress("FunctionName")
internal suspend fun ContactRepository.`collectAllContacts`(
    collector: FlowCollector<List<ContactEntity>>,
    identity: LocalIdentityEntity?,
) {
    val flow: Flow<List<ContactEntity>> =
        if (identity == null) {
            flowOf(emptyList())
        } else {
            this.contactDao.getAllContacts(identity.identityHash)
        }
    // emitAll suspends until the chosen flow completes; the null-identity source emits one empty
    // list and then ends.
    collector.emitAll(flow)
}

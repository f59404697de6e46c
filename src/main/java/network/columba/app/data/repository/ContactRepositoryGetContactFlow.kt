package network.columba.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import network.columba.app.data.db.entity.ContactEntity
import network.columba.app.data.db.entity.LocalIdentityEntity

// Emits the contact for the given destination under the active identity, or null when no identity is active.
@Suppress("FunctionName")
internal suspend fun ContactRepository.`collectContactFlow`(
    collector: FlowCollector<ContactEntity?>,
    identity: LocalIdentityEntity?,
    destinationHash: String,
) {
    val flow: Flow<ContactEntity?> =
        if (identity == null) {
            // Here null means no active identity, which collectors cannot tell apart from a
            // missing contact.
            flowOf(null)
        } else {
            // The destination hash is matched together with the identity hash.
            this.contactDao.getContactFlow(destinationHash, identity.identityHash)
        }
    collector.emitAll(flow)
}

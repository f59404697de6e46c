/*
 * Turns the stored block rows and their three lookup lists into blocked identities, in a four-list
 * form that can be passed by reference to combine.
 */
package network.columba.app.data.repository

import network.columba.app.data.db.entity.AnnounceEntity
import network.columba.app.data.db.entity.BlockedPeerEntity
import network.columba.app.data.db.entity.ContactEntity
import network.columba.app.data.db.entity.ConversationEntity
import network.columba.app.data.model.BlockedIdentity

internal object BlockedIdentityCombiner {
    /**
     * Calls the toBlockedIdentities extension on rows, passing the other three lists through
     * unchanged.
     */
    fun combine(
        rows: List<BlockedPeerEntity>,
        announces: List<AnnounceEntity>,
        contacts: List<ContactEntity>,
        conversations: List<ConversationEntity>,
    ): List<BlockedIdentity> = rows.toBlockedIdentities(announces, contacts, conversations)
}

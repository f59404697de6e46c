/*
 * Wraps a delete callback and one identity as a no-argument action.
 */
package network.columba.app.ui.screens

import network.columba.app.data.db.entity.LocalIdentityEntity

/** Delete identity. */
private class DeleteClickAction(private val onDeleteClick: (LocalIdentityEntity) -> Unit, private val identity: LocalIdentityEntity): () -> Unit {
    /**
     * Each call passes the same identity given at construction.
     */
    override fun invoke() {
        onDeleteClick(identity)
    }
}

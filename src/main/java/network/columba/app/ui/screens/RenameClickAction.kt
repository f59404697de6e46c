/*
 * Wraps a rename callback and one identity as a no-argument action.
 */
package network.columba.app.ui.screens

import network.columba.app.data.db.entity.LocalIdentityEntity

/** Rename identity. */
private class RenameClickAction(private val onRenameClick: (LocalIdentityEntity) -> Unit, private val identity: LocalIdentityEntity): () -> Unit {
    /**
     * Calling it forwards the captured identity to the callback.
     */
    override fun invoke() {
        onRenameClick(identity)
    }
}

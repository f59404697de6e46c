/*
 * Wraps a switch callback and one identity as a no-argument action.
 */
package network.columba.app.ui.screens

import network.columba.app.data.db.entity.LocalIdentityEntity

/** Switch to this identity. */
private class SwitchClickAction(private val onSwitchClick: (LocalIdentityEntity) -> Unit, private val identity: LocalIdentityEntity): () -> Unit {
    /**
     * Each call passes the stored identity to the switch callback.
     */
    override fun invoke() {
        onSwitchClick(identity)
    }
}

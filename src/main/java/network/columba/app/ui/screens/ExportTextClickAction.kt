/*
 * Wraps an export-as-text callback and one identity as a no-argument action.
 */
package network.columba.app.ui.screens

import network.columba.app.data.db.entity.LocalIdentityEntity

/** Export identity as text. */
internal class ExportTextClickAction(private val onExportTextClick: (LocalIdentityEntity) -> Unit, private val identity: LocalIdentityEntity): () -> Unit {
    /**
     * Forwards the stored identity and returns nothing of its own.
     */
    override fun invoke() {
        onExportTextClick(identity)
    }
}

/*
 * Wraps an export-to-file callback and one identity as a no-argument action.
 */
package network.columba.app.ui.screens

import network.columba.app.data.db.entity.LocalIdentityEntity

/** Export identity to file. */
internal class ExportFileClickAction(private val onExportFileClick: (LocalIdentityEntity) -> Unit, private val identity: LocalIdentityEntity): () -> Unit {
    /**
     * Each call hands over the identity fixed at construction.
     */
    override fun invoke() {
        onExportFileClick(identity)
    }
}

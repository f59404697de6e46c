/*
 * Renders one row of the identity list. It looks up the identity at the given lazy-list index and
 * marks it active by comparing its identity hash with the current active identity's. It then
 * passes an IdentityCard callbacks that are each bound to that identity.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import network.columba.app.data.db.entity.LocalIdentityEntity

internal class IdentityListItemContent(
    private val items: List<LocalIdentityEntity>,
    private val activeIdentity: LocalIdentityEntity?,
    private val onSwitchClick: (LocalIdentityEntity) -> Unit,
    private val onRenameClick: (LocalIdentityEntity) -> Unit,
    private val onExportFileClick: (LocalIdentityEntity) -> Unit,
    private val onExportTextClick: (LocalIdentityEntity) -> Unit,
    private val onDeleteClick: (LocalIdentityEntity) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, because an out-of-range index throws.
        val identity = items[index]
        // When no identity is active, the right side is null, so no row is marked active.
        val isActive = identity.identityHash == activeIdentity?.identityHash

        IdentityCard(
            identity = identity,
            isActive = isActive,
            onSwitchClick = { onSwitchClick(identity) },
            onRenameClick = { onRenameClick(identity) },
            onExportFileClick = ExportFileClickAction(onExportFileClick, identity),
            onExportTextClick = ExportTextClickAction(onExportTextClick, identity),
            onDeleteClick = { onDeleteClick(identity) },
        )
    }
}

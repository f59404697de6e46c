/*
 * Renders one row of a lazy contact list, marking the contact whose destination hash matches the
 * selected hash and passing clicks back through the callback.
 */
package network.columba.app.ui.screens.settings.cards

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import network.columba.app.data.model.EnrichedContact

internal class GroupHostPickerItem(
    private val items: List<EnrichedContact>,
    private val selectedHash: String?,
    private val onContactSelected: (EnrichedContact) -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val contact = items[index]
        // The comparison ignores case, so hashes that differ only in letter case still mark the
        // row as selected.
        val isSelected = contact.destinationHash.equals(selectedHash, ignoreCase = true)
        GroupHostContactRow(
            contact = contact,
            isSelected = isSelected,
            onClick = { onContactSelected(contact) },
        )
    }
}

/*
 * Renders one filter chip for a lazily built row of interface types. Each call takes an index and
 * looks up that entry's interface type and label string resource. Clicking the chip passes the
 * type to onSelect.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import network.columba.app.data.model.InterfaceType

class InterfaceChipRowItemContent(
    private val items: List<Pair<InterfaceType, Int>>,
    private val isAllActive: Boolean,
    private val selected: Set<InterfaceType>,
    private val onSelect: (InterfaceType) -> Unit,
) {
    // A chip only shows as selected while the "all" filter is not active.
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or the list lookup throws.
        val (type, labelRes) = items[index]
        // The same selection test feeds both the chip state and its border, so the two always
        // agree.
        FilterChip(
            selected = !isAllActive && selected.contains(type),
            onClick = { onSelect(type) },
            label = { Text(stringResource(labelRes)) },
            colors = columbaFilterChipColors(),
            border = columbaFilterChipBorder(!isAllActive && selected.contains(type)),
        )
    }
}

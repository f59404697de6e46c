/*
 * Draws one aspect filter chip per lazy-list index, selected only when the all filter is off and
 * the chip is active; a click passes that chip to the callback.
 */
package network.columba.app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

internal class ItemsContentWrapper(
    private val items: List<Any?>,
    private val isAllActive: Boolean,
    private val activeAspects: Set<AspectChip>,
    private val onAspectSelect: (AspectChip) -> Unit,
) {
    // Item content for a lazy row of aspect filter chips.
    @Suppress("UnusedReceiverParameter")
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The cast throws if the item at index is not an AspectChip.
        val chip = items[index] as AspectChip
        // With isAllActive true, every chip shows unselected regardless of activeAspects.
        val isSelected = !isAllActive && chip in activeAspects
        FilterChip(
            selected = isSelected,
            onClick = remember(onAspectSelect, chip) { { onAspectSelect(chip) } },
            label = { Text(stringResource(chip.labelRes)) },
            colors = columbaFilterChipColors(),
            border = columbaFilterChipBorder(selected = isSelected),
        )
    }
}

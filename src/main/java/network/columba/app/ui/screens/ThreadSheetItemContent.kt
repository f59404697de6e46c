/*
 * Renders one lazy-list row by passing the indexed item, an archived-section flag, and an
 * item-animation modifier to the supplied row composable.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import network.columba.app.ui.model.ThreadRowUi

internal class ThreadSheetItemContent(
    private val items: List<ThreadRowUi>,
    private val rowComposable: @Composable (ThreadRowUi, Boolean, Modifier) -> Unit,
    private val expandedSection: MutableState<ThreadSection>,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        rowComposable(
            items[index],
            expandedSection.value == ThreadSection.ARCHIVED,
            with(scope) { Modifier.animateItem() },
        )
    }
}

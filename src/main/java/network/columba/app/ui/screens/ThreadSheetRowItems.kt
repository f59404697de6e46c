package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import network.columba.app.ui.model.ThreadRowUi

/**
 * Row emitter for a thread list whose rows are never archived. Captures
 * the [items] for index-based lookup and the [rowComposable] for emission.
 * Per-call invoke:
 *
 *  1. Reads `items[index]` for the [ThreadRowUi] at this index.
 *  2. Calls [rowComposable] with `false` for the archived flag and a
 *     [Modifier] built from [LazyItemScope.animateItem].
 */
internal class ThreadSheetRowItems(
    private val items: List<ThreadRowUi>,
    private val rowComposable: @Composable (ThreadRowUi, Boolean, Modifier) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // This throws IndexOutOfBoundsException if index falls outside items, so pass the same
        // list the lazy list counts.
        val ui = items[index]
        // The archived flag is always false here, so rows from this emitter never render as
        // archived.
        rowComposable(ui, false, with(scope) { Modifier.animateItem() })
    }
}

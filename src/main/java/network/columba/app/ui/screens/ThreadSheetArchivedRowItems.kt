package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import network.columba.app.ui.model.ThreadRowUi

/**
 * Row emitter for a thread list whose rows may be archived. Looks up the
 * [ThreadRowUi] by index in the captured [items], passes whether its
 * thread id is in [archivedIds], and emits via [rowComposable] with
 * [LazyItemScope.animateItem] applied.
 */
internal class ThreadSheetArchivedRowItems(
    private val items: List<ThreadRowUi>,
    private val rowComposable: @Composable (ThreadRowUi, Boolean, Modifier) -> Unit,
    private val archivedIds: Set<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // items must be the list the lazy list was sized from, or a stale index throws.
        val ui = items[index]
        // The archived test is exact string equality on threadIdHex; animateItem is only reachable
        // inside LazyItemScope, hence with(scope).
        rowComposable(ui, archivedIds.contains(ui.threadIdHex), with(scope) { Modifier.animateItem() })
    }
}

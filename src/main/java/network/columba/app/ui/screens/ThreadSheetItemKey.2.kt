package network.columba.app.ui.screens

import network.columba.app.ui.model.ThreadRowUi

/**
 * Adapts a per-row key function to index lookup over this list.
 */
private class ThreadSheetItemKey(
    private val key: (Any) -> Any,
    private val items: List<ThreadRowUi>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

package network.columba.app.ui.screens

import network.columba.app.ui.model.ThreadRowUi

private class ThreadSheetContentType(
    private val contentType: (ThreadRowUi) -> Any?,
    private val items: List<ThreadRowUi>,
) : (Int) -> Any? {
    /**
     * Index must be within items; a null content type passes through.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

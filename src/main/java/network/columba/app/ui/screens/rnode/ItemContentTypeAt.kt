package network.columba.app.ui.screens.rnode

/**
 * Extracts a content type from an item at a given index.
 */
class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Index must lie within items; the list given at construction is read on each call.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

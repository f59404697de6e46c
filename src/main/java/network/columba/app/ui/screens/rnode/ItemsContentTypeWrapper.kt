package network.columba.app.ui.screens.rnode

// Maps an item index to the content type of the item at that index.
internal class ItemsContentTypeWrapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Looks up the item first, so an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

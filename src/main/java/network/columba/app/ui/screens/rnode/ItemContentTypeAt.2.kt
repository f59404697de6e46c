package network.columba.app.ui.screens.rnode

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Looks up the item at index, then asks contentType for its type.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

package network.columba.app.ui.screens

/** Resolves the lazy-list content type for the item at a given index. */
class ItemContentTypeLookup(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Unlike the key, the content type may be null; index must lie within items.
        return contentType(items[index])
    }
}

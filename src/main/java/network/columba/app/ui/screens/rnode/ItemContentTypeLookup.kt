package network.columba.app.ui.screens.rnode

/** Maps a list index to the content type of the item at that index. */
class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Index must lie within items, or List.get throws; null means no type.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

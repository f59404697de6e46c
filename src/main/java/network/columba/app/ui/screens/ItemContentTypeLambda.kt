package network.columba.app.ui.screens

/** Maps an item index to its content type for LazyListScope.items. */
class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The index must be in range for items, the list being rendered.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

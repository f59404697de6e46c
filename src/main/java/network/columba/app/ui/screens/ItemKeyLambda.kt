package network.columba.app.ui.screens

/** Maps an item index to its key for LazyListScope.items. */
class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Keys must be unique within the list; index must be within items.
     */
    override fun invoke(index: Int): Any = key(items[index])
}

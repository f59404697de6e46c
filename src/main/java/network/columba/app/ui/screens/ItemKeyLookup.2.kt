package network.columba.app.ui.screens

/** Resolves the lazy-list key for the item at a given index. */
class ItemKeyLookup(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // index must lie within items, or List.get throws IndexOutOfBoundsException.
        return key(items[index])
    }
}

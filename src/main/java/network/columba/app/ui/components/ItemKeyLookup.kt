package network.columba.app.ui.components

/**
 * `key` lambda that resolves the key for the item at a given index by applying [key] to the
 * matching entry of [items].
 */
internal class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Index must lie within items, or the lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}

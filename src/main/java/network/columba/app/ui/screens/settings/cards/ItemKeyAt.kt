package network.columba.app.ui.screens.settings.cards

/**
 * Key lookup by index for `items(list, key = ...)`: applies [key] to the item at the index.
 */
class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when the index lies outside items.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}

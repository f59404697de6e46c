package network.columba.app.ui.screens

/**
 * Maps a list index to the key of the item at that index.
 */
internal class ContactsItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * The index must lie within items, or the list lookup throws before key runs.
     */
    override fun invoke(index: Int): Any = key(items[index])
}

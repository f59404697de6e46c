/*
 * Maps a row index to the key computed for the item at that index.
 */
package network.columba.app.ui.components

class InterfaceChipRowItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}

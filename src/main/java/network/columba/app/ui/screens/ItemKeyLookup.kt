/*
 * Turns an item-based key function into an index-based one by looking up the list item first.
 */
package network.columba.app.ui.screens

internal class ItemKeyLookup(
    private val key: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    init {
        ItemKeyLookupProbes.get()[0] = true
    }

    override fun invoke(index: Int): Any? {
        val probe = ItemKeyLookupProbes.get()
        // An out-of-range index throws here, leaving the probe flag unset.
        return key(items[index]).also { probe[1] = true }
    }
}

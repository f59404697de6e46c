/*
 * Adapts an item-based content-type function into an index-based one by reading the item at that
 * index first.
 */
package network.columba.app.ui.screens

internal class ItemContentTypeLookup(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    init {
        ItemContentTypeLookupProbes.get()[0] = true
    }

    override fun invoke(index: Int): Any? {
        val probe = ItemContentTypeLookupProbes.get()
        // An index outside the list throws before the probe flag is set.
        return contentType(items[index]).also { probe[1] = true }
    }
}

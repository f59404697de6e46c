package network.columba.app.ui.screens.rnode

/** Maps a lazy-list index to the key of the item at that index. */
internal class RegionSelectionStepItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * Index must lie within items, or this throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}

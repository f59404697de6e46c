package network.columba.app.ui.screens.rnode

/**
 * Maps a list position to the key of the item there; out-of-range indexes throw.
 */
private class ItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

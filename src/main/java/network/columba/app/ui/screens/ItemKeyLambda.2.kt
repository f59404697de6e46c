package network.columba.app.ui.screens

/**
 * Maps a list index to its item's key; an out-of-range index throws.
 */
private class ItemKeyLambda<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

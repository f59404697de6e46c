package network.columba.app.ui.screens

/**
 * Maps a list index to its item's content type; an out-of-range index throws.
 */
private class ItemContentTypeLambda<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

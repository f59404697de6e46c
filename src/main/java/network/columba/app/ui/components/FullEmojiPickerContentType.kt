package network.columba.app.ui.components

/** Resolves the content type of an emoji picker item by its index. */
private class FullEmojiPickerContentType(
    private val contentType: (String) -> Any?,
    private val items: List<String>,
) : (Int) -> Any? {
    /**
     * The index must fall within items, or the lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

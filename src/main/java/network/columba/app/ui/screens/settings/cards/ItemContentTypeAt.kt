package network.columba.app.ui.screens.settings.cards

/** Content type lookup by index for `items(list, contentType = ...)`. See [ItemKeyAt] */
class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Rows sharing a content type let the lazy list reuse their compositions.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

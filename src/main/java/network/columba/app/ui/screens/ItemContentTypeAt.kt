package network.columba.app.ui.screens

/** ContentType lambda: (index) -> contentType of item at index. */
class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
): (Any?) -> Any? {
    /**
     * A null or non-Number index fails the cast and throws; other numeric types are converted to
     * Int.
     */
    override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())

    /**
     * The content type comes from the item at this position, not from the index.
     */
    fun invoke(index: Int): Any? = contentType(items[index])
}

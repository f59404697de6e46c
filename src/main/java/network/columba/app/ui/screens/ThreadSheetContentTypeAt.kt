package network.columba.app.ui.screens

/**
 * Index-based contentType lookup for the items dispatch. Captures the
 * per-item [contentType] lambda and the [items] list; per-call invoke
 * applies [contentType] to `items[index]`.
 */
internal class ThreadSheetContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Rows with equal content types can reuse each other's composition, and index must lie within
     * items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

/*
 * Turns a per-item content-type function into a per-index lookup over items.
 */
package network.columba.app.ui.components

internal class ItemsContentTypeWrapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

/*
 * Turns a per-item content-type function into a lookup by index over a fixed list.
 */
package network.columba.app.ui.screens

class ContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

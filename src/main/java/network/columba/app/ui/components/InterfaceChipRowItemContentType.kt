/*
 * Maps a row index to the content type of the item at that index.
 */
package network.columba.app.ui.components

class InterfaceChipRowItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

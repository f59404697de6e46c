/*
 * Turns an item-based content-type function into the index-based form that lazy lists take.
 */
package network.columba.app.ui.screens

internal class ContactsItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

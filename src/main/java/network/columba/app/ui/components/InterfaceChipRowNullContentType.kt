/*
 * Content-type function that returns null for every item, so all items share one type.
 */
package network.columba.app.ui.components

object InterfaceChipRowNullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

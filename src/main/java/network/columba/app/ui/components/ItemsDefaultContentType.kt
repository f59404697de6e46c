/*
 * Content-type function that gives null for every item.
 */
package network.columba.app.ui.components

internal object ItemsDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

/*
 * A function object that ignores its argument and always returns null.
 */
package network.columba.app.ui.screens.rnode

object NullContentType : (Any) -> Any? {
    override fun invoke(p1: Any): Any? = null
}

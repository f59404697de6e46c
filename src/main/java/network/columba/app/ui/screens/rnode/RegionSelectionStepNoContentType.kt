/*
 * A content-type lambda that ignores its item and always returns null.
 */
package network.columba.app.ui.screens.rnode

internal object RegionSelectionStepNoContentType : (Any) -> Any? {
    override fun invoke(it: Any): Any? = null
}

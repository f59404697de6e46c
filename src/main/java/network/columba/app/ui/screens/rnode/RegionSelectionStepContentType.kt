/*
 * Adapts a per-item content-type lambda into a lookup by index over a fixed item list.
 */
package network.columba.app.ui.screens.rnode

internal class RegionSelectionStepContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

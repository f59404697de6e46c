/*
 * Turns a per-item key function into a per-index key lookup.
 */
package network.columba.app.ui.components

internal class ItemsKeyWrapper(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

/*
 * Turns a per-item key function into a key lookup by index over a list.
 */
package network.columba.app.ui.screens

class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any = key(items[index])
}

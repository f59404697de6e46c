/*
 * Maps a list index to its item's key through the key function.
 */
package network.columba.app.ui.screens

internal class ContactsItemKeyB(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

package network.columba.app.ui.screens

/** Maps a list index to the key of the item at that index. */
class ItemKeyByIndex(
  private val key: (Any?) -> Any,
  private val items: List<Any?>,
) : (Int) -> Any {
  /**
   * Throws IndexOutOfBoundsException if index is outside items. The key function receives the
   * item, not the index.
   */
  override fun invoke(index: Int): Any = key(items[index])
}

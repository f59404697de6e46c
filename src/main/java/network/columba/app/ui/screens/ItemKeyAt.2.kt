package network.columba.app.ui.screens

/** Key lambda: (index) -> key of item at index. */
class ItemKeyAt(private val key: (Any?) -> Any?, private val items: List<Any?>): (Any?) -> Any? {
    /**
     * A null or non-Number index fails the cast and throws; a Long or Double index is truncated to
     * Int.
     */
    override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())

    /**
     * The key comes from the item at this position, not from the index itself.
     */
    fun invoke(index: Int): Any? = key(items[index])
}

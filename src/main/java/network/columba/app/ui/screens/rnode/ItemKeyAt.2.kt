package network.columba.app.ui.screens.rnode

class ItemKeyAt(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * An index outside items throws, because the lookup is unchecked.
     */
    override fun invoke(index: Int): Any = key(items[index])
}

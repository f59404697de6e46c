package network.columba.app.ui.screens

/**
 * Index-based key lookup for the items dispatch. Captures the per-item
 * [key] lambda and the [items] list; per-call invoke applies [key] to
 * `items[index]`.
 */
internal class ThreadSheetKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * Compose rejects duplicate keys, so key must map each item uniquely.
     */
    override fun invoke(index: Int): Any = key(items[index])
}

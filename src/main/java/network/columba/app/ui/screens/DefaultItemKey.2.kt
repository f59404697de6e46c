package network.columba.app.ui.screens

/** Default per-item lambda for lazy lists: yields null for every item. */
object DefaultItemKey: (Any?) -> Any? {
    /**
     * Accepts any item, including null, and always gives null as its key.
     */
    override fun invoke(item: Any?): Nothing? = null
}

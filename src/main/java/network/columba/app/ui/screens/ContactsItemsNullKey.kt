package network.columba.app.ui.screens

/**
 * Default per-item function of the contacts LazyColumn `items` call;
 * returns null for every item.
 */
internal object ContactsItemsNullKey : (Any?) -> Nothing? {
    /**
     * Returning null makes LazyColumn fall back to position-based keys.
     */
    override fun invoke(it: Any?): Nothing? = null
}

package network.columba.app.ui.screens.rnode

// Default content type for every item: always null.
internal object ItemsDefaultContentType : (Any?) -> Nothing? {
    /**
     * Ignores the item, so every item gets the same content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}

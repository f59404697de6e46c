package network.columba.app.ui.screens.rnode

/** Default list item content type: every item has none. */
object NullContentType : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so all items, including null ones, share one type.
     */
    override fun invoke(it: Any?): Nothing? = null
}

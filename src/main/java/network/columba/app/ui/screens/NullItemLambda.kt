package network.columba.app.ui.screens

/** Default contentType lambda for LazyListScope.items; always returns null. */
object NullItemLambda : (Any?) -> Any? {
    /**
     * Null puts every item in one content type, the default for items().
     */
    override fun invoke(it: Any?) = null
}

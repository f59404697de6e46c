package network.columba.app.ui.screens.rnode

/**
 * Gives every item a null content type, so items never differ by type.
 */
private object NullContentType : (Any) -> Any? {
    override fun invoke(item: Any): Nothing? = null
}

package network.columba.app.ui.screens.rnode

/**
 * Returns null for any item.
 */
object NullItemKey : (Any?) -> Any? {
    /**
     * The argument is ignored, so every item, null included, maps to null.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: Any?): Any? = null
}

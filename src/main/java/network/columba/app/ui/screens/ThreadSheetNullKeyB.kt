package network.columba.app.ui.screens

/**
 * Default contentType lookup for a second LazyListScope.items call: every
 * item has a null content type.
 */
internal object ThreadSheetNullKeyB : (Any?) -> Any? {
    /**
     * Same as ThreadSheetNullKey, so every item shares one content type.
     */
    override fun invoke(p1: Any?): Any? = null
}

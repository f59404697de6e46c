package network.columba.app.ui.screens

/**
 * Default contentType lookup for a LazyListScope.items call: every item
 * has a null content type.
 */
internal object ThreadSheetNullKey : (Any?) -> Any? {
    /**
     * One shared null type lets any row reuse another's composition.
     */
    override fun invoke(p1: Any?): Any? = null
}

package network.columba.app.ui.screens

/** Default content type: every item gets null. */
internal object ContactsItemNoContentType : (Any?) -> Any? {
    /**
     * Returns null for every item, so all rows share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}

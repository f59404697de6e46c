package network.columba.app.ui.screens

class ContactsItemContentType<T>(
    val contentType: (T) -> Any?,
    val items: List<T>,
) : (Int) -> Any? {
    /**
     * The index must come from the same items list; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

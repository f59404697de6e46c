package network.columba.app.ui.screens

/** Content type function that yields null for every item. */
object DefaultItemContentType : (Any?) -> Any? {
  /**
   * Every item gets the same null content type, so no item is told apart from another by type.
   */
  override fun invoke(item: Any?): Any? = null
}

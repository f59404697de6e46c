package network.columba.app.ui.screens

/** Default per-item lambda for the lazy list: always returns null. */
object DefaultItemKey : (Any?) -> Nothing? {
  override fun invoke(item: Any?): Nothing? {
    // Returns null for every item, including a null item; the argument is never read.
    return null
  }
}

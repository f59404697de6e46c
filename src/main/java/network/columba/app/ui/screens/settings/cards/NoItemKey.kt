package network.columba.app.ui.screens.settings.cards

/**
 * Key function for `items` when no key is given: every item maps to `null`.
 */
object NoItemKey : (Any?) -> Any? {
    /**
     * A null key makes the lazy list key each row by its position.
     */
    override fun invoke(it: Any?): Nothing? = null
}

/*
 * Function object that returns null for every non-null input value.
 */
package network.columba.app.ui.screens

private object NullContentType : (Any) -> Any? {
    override fun invoke(value: Any): Any? = null
}

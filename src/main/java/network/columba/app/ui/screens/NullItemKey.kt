package network.columba.app.ui.screens

// Default per-item value for LazyColumn items: always null.
object NullItemKey : Function1<Any?, Nothing?> {
    /**
     * The Nothing? result lets this fill any slot expecting a nullable result.
     */
    override fun invoke(item: Any?) = null
}

package network.columba.app.ui.screens

/**
 * Default per-item function for the chat list's `items()` calls; it maps every item to null.
 */
internal object DefaultItemKey : (Any?) -> Nothing? {
    /**
     * Runs once, on first use of the object, and marks probes 0 and 3.
     */
    init {
        val probe = DefaultItemKeyProbes.get()
        probe[0] = true
        probe[3] = true
    }

    override fun invoke(item: Any?): Nothing? {
        val probe = DefaultItemKeyProbes.get()
        // Probe 2 is set only after defaultKey returns.
        return defaultKey(item).also { probe[2] = true }
    }

    fun defaultKey(item: Any?): Nothing? {
        DefaultItemKeyProbes.get()[1] = true
        return null
    }
}

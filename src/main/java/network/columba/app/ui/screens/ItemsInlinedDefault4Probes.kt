package network.columba.app.ui.screens

// Coverage probe holder for the fourth inlined items() function; its owner supplies the probe array.
internal object ItemsInlinedDefault4Probes {
    // Loaded once, on first use, under a lock.
    private val probes: BooleanArray by lazy {
        // This locks on this holder's own class, so it never blocks the other probe holders.
        synchronized(ItemsInlinedDefault4Probes::class.java) { ItemsInlinedDefault4.jacocoInit() }
    }

    fun get(): BooleanArray = probes
}

package network.columba.app.ui.screens

import org.jacoco.agent.rt.internal_29a6edd.Offline

// Coverage probe holder for ItemKeyLookup.
internal object ItemKeyLookupProbes {
    // Loaded once, on first use, under a lock.
    private val probes: BooleanArray by lazy {
        synchronized(ItemKeyLookupProbes::class.java) { jacocoInit() }
    }

    /**
     * The id, class name and count must match the instrumented class. The array holds three flags,
     * and ItemKeyLookup sets 0 and 1.
     */
    private fun jacocoInit(): BooleanArray =
        Offline.getProbes(
            -7400456880675432349L,
            "network/columba/app/ui/screens/ChatsScreenKt\$ChatsScreen\$lambda\$59\$2\$0\$\$inlined\$items\$default\$2",
            3
        )

    fun get(): BooleanArray = probes
}

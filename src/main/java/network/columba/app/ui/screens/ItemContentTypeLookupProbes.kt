package network.columba.app.ui.screens

import org.jacoco.agent.rt.internal_29a6edd.Offline

// Coverage probe holder for ItemContentTypeLookup.
internal object ItemContentTypeLookupProbes {
    // Loaded once, on first use, under a lock.
    private val probes: BooleanArray by lazy {
        synchronized(ItemContentTypeLookupProbes::class.java) { jacocoInit() }
    }

    /**
     * The id, class name and count 3 must match the instrumented class. ItemContentTypeLookup sets
     * indices 0 and 1 of this array.
     */
    private fun jacocoInit(): BooleanArray =
        Offline.getProbes(
            -5834701762520160195L,
            "network/columba/app/ui/screens/ChatsScreenKt\$ChatsScreen\$lambda\$59\$2\$0\$\$inlined\$items\$default\$3",
            3
        )

    fun get(): BooleanArray = probes
}

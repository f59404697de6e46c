package network.columba.app.ui.screens

import org.jacoco.agent.rt.internal_29a6edd.Offline

// Coverage probe holder for DefaultItemKey.
internal object DefaultItemKeyProbes {
    // Loaded once, on first use, under a lock.
    private val probes: BooleanArray by lazy {
        synchronized(DefaultItemKeyProbes::class.java) { jacocoInit() }
    }

    /**
     * The id, class name and count 4 must match the instrumented class. DefaultItemKey writes
     * indices 0 to 3.
     */
    private fun jacocoInit(): BooleanArray =
        Offline.getProbes(
            3348965296661180014L,
            "network/columba/app/ui/screens/ChatsScreenKt\$ChatsScreen\$lambda\$59\$2\$0\$\$inlined\$items\$default\$1",
            4
        )

    fun get(): BooleanArray = probes
}

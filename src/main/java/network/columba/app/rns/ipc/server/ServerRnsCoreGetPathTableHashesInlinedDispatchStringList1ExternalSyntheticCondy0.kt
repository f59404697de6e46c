/*
 * Lazily loads the dispatcher's probe array with double-checked locking, so get() from any thread
 * runs jacocoInit once and afterwards returns the cached value.
 */
package network.columba.app.rns.ipc.server

/** Loads the coverage probe array of the dispatcher once and caches it. */
object ServerRnsCoreGetPathTableHashesInlinedDispatchStringList1ExternalSyntheticCondy0 {
    private var CONST: Any? = null
    @Volatile private var INITIALIZED: Boolean = false

    @JvmStatic
    fun get(): Any? {
        if (!INITIALIZED) {
            synchronized(this) {
                if (!INITIALIZED) {
                    CONST = ServerRnsCoreGetPathTableHashesInlinedDispatchStringList1.jacocoInit(null, "\$jacocoData", Any::class.java)
                    // Set after CONST, so the volatile write publishes CONST to readers on the
                    // unlocked path.
                    INITIALIZED = true
                }
            }
        }
        return CONST
    }
}

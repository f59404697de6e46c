package network.columba.app.rns.ipc.server

/** Loads the coverage probe array of the dispatcher once and caches it. */
object ServerRnsCoreHasPathInlinedDispatchBool1ExternalSyntheticCondy0 {
    private var CONST: Any? = null
    @Volatile private var INITIALIZED: Boolean = false

    @JvmStatic
    fun get(): Any? {
        if (!INITIALIZED) {
            synchronized(this) {
                // Second check under the lock, so a thread that blocked here does not reload after
                // another thread set INITIALIZED.
                if (!INITIALIZED) {
                    CONST = ServerRnsCoreHasPathInlinedDispatchBool1.jacocoInit(null, "\$jacocoData", Any::class.java)
                    INITIALIZED = true
                }
            }
        }
        return CONST
    }
}

package network.columba.app.rns.ipc.server

/** Loads the coverage probe array of the dispatcher once and caches it. */
object ServerRnsCoreImportIdentityFileInlinedDispatch1ExternalSyntheticCondy0 {
    private var CONST: Any? = null
    @Volatile private var INITIALIZED: Boolean = false

    @JvmStatic
    fun get(): Any? {
        if (!INITIALIZED) {
            synchronized(this) {
                // Rechecked inside synchronized so only the first thread to take the lock calls
                // jacocoInit. Later callers get the cached CONST.
                if (!INITIALIZED) {
                    CONST = ServerRnsCoreImportIdentityFileInlinedDispatch1.jacocoInit(null, "\$jacocoData", Any::class.java)
                    INITIALIZED = true
                }
            }
        }
        return CONST
    }
}

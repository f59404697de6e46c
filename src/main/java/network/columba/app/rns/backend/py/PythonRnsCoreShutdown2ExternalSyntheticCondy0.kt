/*
 * Lazily obtains the coverage probe array of PythonRnsCoreShutdown2 once, then returns the same
 * cached object on every later get().
 */
package network.columba.app.rns.backend.py

internal /* synthetic */ class PythonRnsCoreShutdown2ExternalSyntheticCondy0 {
    internal companion object {
        /**
         * Volatile, so the unlocked read of true guarantees CONST is already visible.
         */
        @Volatile private var INITIALIZED: Boolean = false
        private var CONST: Any? = null
        fun get(): Any? {
            return if (INITIALIZED) {
                CONST
            } else {
                synchronized(PythonRnsCoreShutdown2ExternalSyntheticCondy0::class.java) {
                    // A second check under the lock keeps racing first calls from fetching twice.
                    if (!INITIALIZED) {
                        CONST = PythonRnsCoreShutdown2.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
                        INITIALIZED = true
                    }
                    CONST
                }
            }
        }
    }
}

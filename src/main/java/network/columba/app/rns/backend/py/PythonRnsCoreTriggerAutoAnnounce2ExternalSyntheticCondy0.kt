/*
 * Fetches the coverage probe array from PythonRnsCoreTriggerAutoAnnounce2 on the first get() and
 * hands back that cached object on all later calls.
 */
package network.columba.app.rns.backend.py

internal /* synthetic */ class PythonRnsCoreTriggerAutoAnnounce2ExternalSyntheticCondy0 {
    internal companion object {
        /**
         * Volatile makes the CONST assignment visible to threads taking the lock-free path.
         */
        @Volatile private var INITIALIZED: Boolean = false
        private var CONST: Any? = null
        fun get(): Any? {
            return if (INITIALIZED) {
                CONST
            } else {
                synchronized(PythonRnsCoreTriggerAutoAnnounce2ExternalSyntheticCondy0::class.java) {
                    // Repeated inside the lock so simultaneous first callers initialize only once.
                    if (!INITIALIZED) {
                        CONST = PythonRnsCoreTriggerAutoAnnounce2.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
                        INITIALIZED = true
                    }
                    CONST
                }
            }
        }
    }
}

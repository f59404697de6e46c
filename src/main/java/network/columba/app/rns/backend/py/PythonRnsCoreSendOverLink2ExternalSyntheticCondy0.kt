/*
 * Caches the coverage probe array of PythonRnsCoreSendOverLink2, fetching it on the first get()
 * and returning the stored value on later calls.
 */
package network.columba.app.rns.backend.py

internal /* synthetic */ class PythonRnsCoreSendOverLink2ExternalSyntheticCondy0 {
    internal companion object {
        /**
         * Volatile, so a thread that sees true on the unlocked path also sees the CONST written
         * before it.
         */
        @Volatile private var INITIALIZED: Boolean = false
        private var CONST: Any? = null
        fun get(): Any? {
            return if (INITIALIZED) {
                CONST
            } else {
                synchronized(PythonRnsCoreSendOverLink2ExternalSyntheticCondy0::class.java) {
                    // Rechecked under the lock so that two racing first callers fetch only once.
                    if (!INITIALIZED) {
                        CONST = PythonRnsCoreSendOverLink2.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
                        INITIALIZED = true
                    }
                    CONST
                }
            }
        }
    }
}

/*
 * Caches the coverage probe array of PythonRnsCoreSendPacket2, creating it once under a class lock
 * and serving the stored value on later calls.
 */
package network.columba.app.rns.backend.py

internal /* synthetic */ class PythonRnsCoreSendPacket2ExternalSyntheticCondy0 {
    internal companion object {
        /**
         * Volatile publishes CONST to readers that skip the lock once this flag is true.
         */
        @Volatile private var INITIALIZED: Boolean = false
        private var CONST: Any? = null
        fun get(): Any? {
            return if (INITIALIZED) {
                CONST
            } else {
                synchronized(PythonRnsCoreSendPacket2ExternalSyntheticCondy0::class.java) {
                    // Checked again inside the lock, so concurrent first callers fetch only once.
                    if (!INITIALIZED) {
                        CONST = PythonRnsCoreSendPacket2.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
                        INITIALIZED = true
                    }
                    CONST
                }
            }
        }
    }
}

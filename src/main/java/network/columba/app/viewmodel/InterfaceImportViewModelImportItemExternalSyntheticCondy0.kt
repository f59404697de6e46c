/*
 * Fetches the ImportItem class's `$jacocoInit` result on first use and keeps it for all threads.
 */
package network.columba.app.viewmodel

object `InterfaceImportViewModel$ImportItem$$ExternalSynthetic$Condy0` {
    @Volatile private var INITIALIZED: Boolean = false
    private var CONST: Any? = null

    // Resolves the coverage data once, guarded by double-checked locking.
    @JvmStatic
    fun get(): Any? {
        // Once the flag is set, reads skip the lock and return CONST directly.
        if (!INITIALIZED) {
            synchronized(`InterfaceImportViewModel$ImportItem$$ExternalSynthetic$Condy0`::class.java) {
                // The flag is checked again inside the lock, so racing threads make the call only
                // once.
                if (!INITIALIZED) {
                    CONST = InterfaceImportViewModel.ImportItem.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
                    INITIALIZED = true
                }
            }
        }
        return CONST
    }
}

/*
 * Runs `InterfaceImportViewModel.$jacocoInit` once, then returns the cached result on every later
 * call from any thread.
 */
package network.columba.app.viewmodel

object `InterfaceImportViewModel$$ExternalSynthetic$Condy0` {
    /**
     * A separate flag is used instead of a null check on CONST, so a null result is cached as
     * well.
     */
    @Volatile private var INITIALIZED: Boolean = false
    private var CONST: Any? = null

    // Resolves the coverage data once, guarded by double-checked locking.
    @JvmStatic
    fun get(): Any? {
        if (!INITIALIZED) {
            synchronized(`InterfaceImportViewModel$$ExternalSynthetic$Condy0`::class.java) {
                if (!INITIALIZED) {
                    CONST = InterfaceImportViewModel.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
                    INITIALIZED = true
                }
            }
        }
        return CONST
    }
}

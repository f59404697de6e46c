/*
 * Keeps one shared copy of the State class's `$jacocoInit` result, made on the first get() call.
 */
package network.columba.app.viewmodel

object `InterfaceImportViewModel$State$$ExternalSynthetic$Condy0` {
    @Volatile private var INITIALIZED: Boolean = false
    private var CONST: Any? = null

    // Resolves the coverage data once, guarded by double-checked locking.
    @JvmStatic
    fun get(): Any? {
        if (!INITIALIZED) {
            synchronized(`InterfaceImportViewModel$State$$ExternalSynthetic$Condy0`::class.java) {
                if (!INITIALIZED) {
                    CONST = InterfaceImportViewModel.State.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
                    // The flag is written after CONST, so the volatile flag makes CONST visible to
                    // threads that skip the lock.
                    INITIALIZED = true
                }
            }
        }
        return CONST
    }
}

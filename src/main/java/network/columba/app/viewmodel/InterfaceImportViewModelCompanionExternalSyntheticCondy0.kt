/*
 * Gives every caller one shared value from the companion's `$jacocoInit` call, and runs that call
 * at most once across threads.
 */
package network.columba.app.viewmodel

object `InterfaceImportViewModel$Companion$$ExternalSynthetic$Condy0` {
    @Volatile private var INITIALIZED: Boolean = false
    private var CONST: Any? = null

    // Resolves the coverage data once, guarded by double-checked locking.
    @JvmStatic
    fun get(): Any? {
        if (!INITIALIZED) {
            synchronized(`InterfaceImportViewModel$Companion$$ExternalSynthetic$Condy0`::class.java) {
                if (!INITIALIZED) {
                    CONST = InterfaceImportViewModel.Companion.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
                    // This flag is set only after CONST is written, so any thread that reads true
                    // also sees CONST.
                    INITIALIZED = true
                }
            }
        }
        return CONST
    }
}

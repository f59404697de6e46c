/*
 * Computes the `$jacocoInit` result of the `InterfaceImportViewModel$importSelected$1$2` class
 * once and returns that same value to every caller.
 */
package network.columba.app.viewmodel

object `InterfaceImportViewModel$importSelected$1$2$$ExternalSynthetic$Condy0` {
    @Volatile private var INITIALIZED: Boolean = false
    private var CONST: Any? = null

    // Resolves the coverage data once, guarded by double-checked locking.
    @JvmStatic
    fun get(): Any? {
        if (!INITIALIZED) {
            synchronized(`InterfaceImportViewModel$importSelected$1$2$$ExternalSynthetic$Condy0`::class.java) {
                if (!INITIALIZED) {
                    // The call gets null, the string $jacocoData and Any::class.java, and its
                    // result is stored whatever it is, null included.
                    CONST = `InterfaceImportViewModel$importSelected$1$2`.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
                    INITIALIZED = true
                }
            }
        }
        return CONST
    }
}

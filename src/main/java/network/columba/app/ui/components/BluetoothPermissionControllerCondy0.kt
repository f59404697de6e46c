/*
 * Supplies BluetoothPermissionController's probe array. It is fetched once through that class's
 * $jacocoInit, and get then returns it to the init blocks, getters and companion.
 */
package network.columba.app.ui.components

/**
 * Lazily fetches and caches the coverage probe array of [BluetoothPermissionController].
 */
object `BluetoothPermissionController$$ExternalSynthetic$Condy0` {
    private var CONST: Any? = null
    @Volatile private var INITIALIZED: Boolean = false

    @JvmStatic
    fun get(): Any? {
        if (!INITIALIZED) {
            synchronized(`BluetoothPermissionController$$ExternalSynthetic$Condy0`::class.java) {
                if (!INITIALIZED) {
                    CONST = BluetoothPermissionController.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
                    INITIALIZED = true
                }
            }
        }
        // Returns whatever was cached, even null, because the flag and not CONST marks that the
        // fetch finished.
        return CONST
    }
}

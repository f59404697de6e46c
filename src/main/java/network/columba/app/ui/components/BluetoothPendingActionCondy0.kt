/*
 * Caches the value of BluetoothPendingAction's $jacocoInit on the first get call and returns that
 * same value from then on.
 */
package network.columba.app.ui.components

/**
 * Lazily fetches and caches the coverage probe array of [BluetoothPendingAction].
 */
object `BluetoothPendingAction$$ExternalSynthetic$Condy0` {
    private var CONST: Any? = null
    @Volatile private var INITIALIZED: Boolean = false

    @JvmStatic
    fun get(): Any? {
        // The outer check skips the lock once initialized. The inner check stops a thread that
        // waited on the lock from fetching a second time.
        if (!INITIALIZED) {
            synchronized(`BluetoothPendingAction$$ExternalSynthetic$Condy0`::class.java) {
                if (!INITIALIZED) {
                    CONST = BluetoothPendingAction.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
                    INITIALIZED = true
                }
            }
        }
        return CONST
    }
}

/*
 * Keeps one copy of the probe array from BlockedImageTransformer's $jacocoInit. Every
 * BlockedImageTransformer method reads it through get and casts it to BooleanArray.
 */
package network.columba.app.ui.components

/**
 * Lazily fetches and caches the coverage probe array of [BlockedImageTransformer].
 */
object `BlockedImageTransformer$$ExternalSynthetic$Condy0` {
    private var CONST: Any? = null
    @Volatile private var INITIALIZED: Boolean = false

    @JvmStatic
    fun get(): Any? {
        if (!INITIALIZED) {
            synchronized(`BlockedImageTransformer$$ExternalSynthetic$Condy0`::class.java) {
                if (!INITIALIZED) {
                    CONST = BlockedImageTransformer.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
                    // Set after CONST is stored, so a thread that reads the volatile flag as true
                    // also sees the stored value.
                    INITIALIZED = true
                }
            }
        }
        return CONST
    }
}

/*
 * Fetches the value of AspectChip's $jacocoInit once and hands that same cached value to every
 * later get call.
 */
package network.columba.app.ui.components

/**
 * Lazily fetches and caches the coverage probe array of [AspectChip].
 */
object `AspectChip$$ExternalSynthetic$Condy0` {
    private var CONST: Any? = null
    @Volatile private var INITIALIZED: Boolean = false

    @JvmStatic
    fun get(): Any? {
        // The volatile flag is read without the lock, so only callers arriving before
        // initialization finishes contend for it.
        if (!INITIALIZED) {
            synchronized(`AspectChip$$ExternalSynthetic$Condy0`::class.java) {
                if (!INITIALIZED) {
                    CONST = AspectChip.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
                    INITIALIZED = true
                }
            }
        }
        return CONST
    }
}

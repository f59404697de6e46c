/*
 * Calls HandleLinkClosed.`$jacocoInit` only on the first get; the recheck inside the class lock
 * stops racing threads from calling it twice, and later calls return the cached value.
 */
package network.reticulum.lxmf

object HandleLinkClosedCondy0 {
  private var CONST: Any? = null
  @Volatile private var INITIALIZED: Boolean = false
  fun get(): Any? {
    if (!INITIALIZED) {
      synchronized(HandleLinkClosedCondy0::class.java) {
        if (!INITIALIZED) {
          CONST = HandleLinkClosed.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
          INITIALIZED = true
        }
      }
    }
    return CONST
  }
}

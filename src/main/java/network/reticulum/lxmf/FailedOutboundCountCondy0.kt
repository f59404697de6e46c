/*
 * Caches the result of failedOutboundCountJacocoInit: the first get call fetches it under the
 * class lock, and every later call returns that same object.
 */
package network.reticulum.lxmf

object FailedOutboundCountCondy0 {
  private var CONST: Any? = null
  @Volatile private var INITIALIZED: Boolean = false
  fun get(): Any? {
    if (!INITIALIZED) {
      synchronized(FailedOutboundCountCondy0::class.java) {
        if (!INITIALIZED) {
          CONST = failedOutboundCountJacocoInit()
          INITIALIZED = true
        }
      }
    }
    return CONST
  }
}

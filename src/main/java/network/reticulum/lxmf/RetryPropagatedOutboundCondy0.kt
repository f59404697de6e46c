/*
 * Calls retryPropagatedOutboundJacocoInit once, on the first get, and hands every later caller the
 * same cached array.
 */
package network.reticulum.lxmf

object RetryPropagatedOutboundCondy0 {
  private var CONST: Any? = null
  @Volatile private var INITIALIZED: Boolean = false
  fun get(): Any? {
    if (!INITIALIZED) {
      synchronized(RetryPropagatedOutboundCondy0::class.java) {
        if (!INITIALIZED) {
          CONST = retryPropagatedOutboundJacocoInit()
          INITIALIZED = true
        }
      }
    }
    return CONST
  }
}

/*
 * Lazily caches the result of LXMRouter.DeliveryDestination.`$jacocoInit`; get checks INITIALIZED
 * outside the lock and again inside it, so the value is computed just once.
 */
package network.reticulum.lxmf

object LXMRouterDeliveryDestinationCondy0 {
  private var CONST: Any? = null
  @Volatile private var INITIALIZED: Boolean = false
  fun get(): Any? {
    if (!INITIALIZED) {
      synchronized(LXMRouterDeliveryDestinationCondy0::class.java) {
        if (!INITIALIZED) {
          CONST = LXMRouter.DeliveryDestination.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
          INITIALIZED = true
        }
      }
    }
    return CONST
  }
}

/*
 * Holds the probe array from markDeliveryAnnounceOutboundJacocoInit, fetched on the first get
 * under the class lock and returned unchanged afterwards.
 */
package network.reticulum.lxmf

object MarkDeliveryAnnounceOutboundCondy0 {
  private var CONST: Any? = null
  @Volatile private var INITIALIZED: Boolean = false
  fun get(): Any? {
    if (!INITIALIZED) {
      synchronized(MarkDeliveryAnnounceOutboundCondy0::class.java) {
        if (!INITIALIZED) {
          CONST = markDeliveryAnnounceOutboundJacocoInit()
          INITIALIZED = true
        }
      }
    }
    return CONST
  }
}

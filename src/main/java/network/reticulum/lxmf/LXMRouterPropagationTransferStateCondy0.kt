/*
 * Computes the result of LXMRouter.PropagationTransferState.`$jacocoInit` on the first get and
 * keeps it in CONST; concurrent first callers wait on the class lock, and only one of them
 * computes it.
 */
package network.reticulum.lxmf

object LXMRouterPropagationTransferStateCondy0 {
  private var CONST: Any? = null
  @Volatile private var INITIALIZED: Boolean = false
  fun get(): Any? {
    if (!INITIALIZED) {
      synchronized(LXMRouterPropagationTransferStateCondy0::class.java) {
        if (!INITIALIZED) {
          CONST = LXMRouter.PropagationTransferState.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
          INITIALIZED = true
        }
      }
    }
    return CONST
  }
}

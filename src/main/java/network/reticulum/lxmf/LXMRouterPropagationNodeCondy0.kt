/*
 * Gives LXMRouter.PropagationNode.`$jacocoInit` a once-only cache: the first get computes the
 * value under the class lock, and later calls skip the lock and return CONST.
 */
package network.reticulum.lxmf

object LXMRouterPropagationNodeCondy0 {
  private var CONST: Any? = null
  @Volatile private var INITIALIZED: Boolean = false
  fun get(): Any? {
    if (!INITIALIZED) {
      synchronized(LXMRouterPropagationNodeCondy0::class.java) {
        if (!INITIALIZED) {
          CONST = LXMRouter.PropagationNode.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
          INITIALIZED = true
        }
      }
    }
    return CONST
  }
}

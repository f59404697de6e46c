/*
 * Returns the result of LXMRouter.`$jacocoInit`, computed under the class lock on first use and
 * then kept in CONST for all later get calls.
 */
package network.reticulum.lxmf

object LXMRouterCondy0 {
  private var CONST: Any? = null
  @Volatile private var INITIALIZED: Boolean = false
  fun get(): Any? {
    if (!INITIALIZED) {
      synchronized(LXMRouterCondy0::class.java) {
        if (!INITIALIZED) {
          CONST = LXMRouter.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
          INITIALIZED = true
        }
      }
    }
    return CONST
  }
}

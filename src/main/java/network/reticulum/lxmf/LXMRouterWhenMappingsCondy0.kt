/*
 * Caches the result of LXMRouter.WhenMappings.`$jacocoInit` after the first get call, using a
 * volatile flag checked both before and after taking the class lock.
 */
package network.reticulum.lxmf

object LXMRouterWhenMappingsCondy0 {
  private var CONST: Any? = null
  @Volatile private var INITIALIZED: Boolean = false
  fun get(): Any? {
    if (!INITIALIZED) {
      synchronized(LXMRouterWhenMappingsCondy0::class.java) {
        if (!INITIALIZED) {
          CONST = LXMRouter.WhenMappings.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
          INITIALIZED = true
        }
      }
    }
    return CONST
  }
}

/*
 * Holds one lazily computed LXMRouter.Companion.`$jacocoInit` result; CONST is written before the
 * volatile INITIALIZED flag, so any thread that reads the flag as true also sees CONST.
 */
package network.reticulum.lxmf

object LXMRouterCompanionCondy0 {
  private var CONST: Any? = null
  @Volatile private var INITIALIZED: Boolean = false
  fun get(): Any? {
    if (!INITIALIZED) {
      synchronized(LXMRouterCompanionCondy0::class.java) {
        if (!INITIALIZED) {
          CONST = LXMRouter.Companion.`$jacocoInit`(null, "\$jacocoData", Any::class.java)
          INITIALIZED = true
        }
      }
    }
    return CONST
  }
}

/*
 * Fetches the resetContactForRetry probe array once, then returns that cached instance, using
 * double-checked locking.
 */
package network.columba.app.data.repository

// Lazily loads the coverage probe array for the resetContactForRetry continuation.
internal object ResetContactForRetryProbes {

  private var `CONST`: Any? = null

  @Volatile
  private var `INITIALIZED`: Boolean = false

  fun get(): Any? {
    if (!`INITIALIZED`) {
      synchronized(ResetContactForRetryProbes::class.java) {
        if (!`INITIALIZED`) {
          `CONST` = resetContactForRetryJacocoInit(null, "${'$'}jacocoData", Any::class.java)
          // Set after CONST so that a reader who sees the volatile flag true also sees the stored
          // array.
          `INITIALIZED` = true
        }
      }
    }
    return `CONST`
  }
}

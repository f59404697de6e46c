package network.columba.app.data.repository

// Lazily loads the coverage probe array for the inner isMyRelayFlow mapping.
internal object IsMyRelayLambdaProbes {

  private var `CONST`: Any? = null

  @Volatile
  private var `INITIALIZED`: Boolean = false

  fun get(): Any? {
    if (!`INITIALIZED`) {
      synchronized(IsMyRelayLambdaProbes::class.java) {
        if (!`INITIALIZED`) {
          `CONST` = isMyRelayLambdaJacocoInit(null, "${'$'}jacocoData", Any::class.java)
          `INITIALIZED` = true
        }
      }
    }
    return `CONST`
  }
}

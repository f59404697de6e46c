package network.columba.app.data.repository

// Lazily loads the coverage probe array for the isMyRelayFlow transform.
internal object IsMyRelayFlowProbes {

  private var `CONST`: Any? = null

  @Volatile
  private var `INITIALIZED`: Boolean = false

  fun get(): Any? {
    if (!`INITIALIZED`) {
      synchronized(IsMyRelayFlowProbes::class.java) {
        if (!`INITIALIZED`) {
          `CONST` = isMyRelayFlowJacocoInit(null, "${'$'}jacocoData", Any::class.java)
          `INITIALIZED` = true
        }
      }
    }
    return `CONST`
  }
}

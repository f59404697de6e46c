package network.columba.app.data.repository

// Lazily loads the coverage probe array for the searchContacts transform.
internal object SearchContactsProbes {

  private var `CONST`: Any? = null

  @Volatile
  private var `INITIALIZED`: Boolean = false

  fun get(): Any? {
    if (!`INITIALIZED`) {
      synchronized(SearchContactsProbes::class.java) {
        if (!`INITIALIZED`) {
          `CONST` = searchContactsJacocoInit(null, "${'$'}jacocoData", Any::class.java)
          `INITIALIZED` = true
        }
      }
    }
    return `CONST`
  }
}

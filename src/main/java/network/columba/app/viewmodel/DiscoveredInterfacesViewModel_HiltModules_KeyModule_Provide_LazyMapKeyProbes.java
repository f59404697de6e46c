/*
 * Loads the coverage probe array of
 * DiscoveredInterfacesViewModel_HiltModules_KeyModule_Provide_LazyMapKey on first use, guarded by
 * a volatile flag and the class lock.
 */
package network.columba.app.viewmodel;

/** Lazily loads and caches the coverage probes of DiscoveredInterfacesViewModel_HiltModules_KeyModule_Provide_LazyMapKey. */
public final class DiscoveredInterfacesViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes {
  private static Object $jacocoData;

  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (DiscoveredInterfacesViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.class) {
        if (!initialized) {
          $jacocoData = DiscoveredInterfacesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    // Later calls take no lock and return the same cached array, so every caller records into one
    // shared array.
    return $jacocoData;
  }
}

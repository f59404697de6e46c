/*
 * Loads the coverage probe array of DiscoveredInterfacesViewModel_HiltModules.KeyModule once and
 * hands the cached array to later callers.
 */
package network.columba.app.viewmodel;

/** Lazily loads and caches the coverage probes of DiscoveredInterfacesViewModel_HiltModules.KeyModule. */
public final class DiscoveredInterfacesViewModel_HiltModules_KeyModuleProbes {
  private static Object $jacocoData;

  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (DiscoveredInterfacesViewModel_HiltModules_KeyModuleProbes.class) {
        // Only one thread at a time reaches the inner check; the winner loads, the rest find the
        // flag set.
        if (!initialized) {
          $jacocoData = DiscoveredInterfacesViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

/*
 * Loads the coverage probe array of DiscoveredInterfacesViewModel_HiltModules once, under the
 * class lock, and then returns the cached array.
 */
package network.columba.app.viewmodel;

/** Lazily loads and caches the coverage probes of DiscoveredInterfacesViewModel_HiltModules. */
public final class DiscoveredInterfacesViewModel_HiltModulesProbes {
  private static Object $jacocoData;

  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (DiscoveredInterfacesViewModel_HiltModulesProbes.class) {
        // Checked again inside the lock, so a thread that waited does not load the array twice.
        if (!initialized) {
          $jacocoData = DiscoveredInterfacesViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

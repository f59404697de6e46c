/*
 * Loads the coverage probe array of DiscoveredInterfacesViewModel_HiltModules.BindsModule once and
 * returns the cached array afterwards.
 */
package network.columba.app.viewmodel;

/** Lazily loads and caches the coverage probes of DiscoveredInterfacesViewModel_HiltModules.BindsModule. */
public final class DiscoveredInterfacesViewModel_HiltModules_BindsModuleProbes {
  private static Object $jacocoData;

  /**
   * Volatile, so the unlocked first check sees a current value; it turns true only after the array
   * is stored.
   */
  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (DiscoveredInterfacesViewModel_HiltModules_BindsModuleProbes.class) {
        if (!initialized) {
          $jacocoData = DiscoveredInterfacesViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

/*
 * Loads the coverage probe array of
 * DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder once and
 * returns the cached array on every later call.
 */
package network.columba.app.viewmodel;

/** Lazily loads and caches the coverage probes of DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder. */
public final class DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes {
  private static Object $jacocoData;

  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.class) {
        if (!initialized) {
          // The holder's static initializer calls this class, so the array is loaded at the latest
          // when the shared factory is first built.
          $jacocoData = DiscoveredInterfacesViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

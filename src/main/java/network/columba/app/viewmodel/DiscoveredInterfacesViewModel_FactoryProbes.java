/*
 * Loads the coverage probe array of DiscoveredInterfacesViewModel_Factory once and returns that
 * same array on every call.
 */
package network.columba.app.viewmodel;

/** Lazily loads and caches the coverage probes of DiscoveredInterfacesViewModel_Factory. */
public final class DiscoveredInterfacesViewModel_FactoryProbes {
  private static Object $jacocoData;

  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (DiscoveredInterfacesViewModel_FactoryProbes.class) {
        if (!initialized) {
          $jacocoData = DiscoveredInterfacesViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          // Set after the store, so through the volatile flag any thread that sees true also sees
          // the array.
          initialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

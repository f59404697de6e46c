/*
 * Fetches the factory's JaCoCo probe array on first use and returns the cached array afterwards.
 */
package network.columba.app.viewmodel;

public final class RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactoryProbes {
  private static Object probeData;

  private static volatile boolean initialized;

  public static Object get() {
    // Calls after the first read only the volatile flag, and the inner check keeps racing first
    // callers from fetching twice.
    if (!initialized) {
      synchronized(RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactoryProbes.class) {
        if (!initialized) {
          probeData = RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return probeData;
  }
}

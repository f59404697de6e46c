/*
 * Fetches and caches the probe array of the factory's nested InstanceHolder, which is kept apart
 * from the factory's own array.
 */
package network.columba.app.viewmodel;

public final class RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes {
  private static Object probeData;

  private static volatile boolean initialized;

  public static Object get() {
    // Rechecked under the lock so that threads racing on the first call fetch the array only once.
    if (!initialized) {
      synchronized(RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes.class) {
        if (!initialized) {
          probeData = RNodeWizardViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return probeData;
  }
}

/*
 * Fetches the key class's probe array once and caches it for every later call.
 */
package network.columba.app.viewmodel;

public final class RNodeWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes {
  private static Object probeData;

  private static volatile boolean initialized;

  public static Object get() {
    // The volatile flag lets later calls skip the lock, and the recheck inside stops a second
    // fetch.
    if (!initialized) {
      synchronized(RNodeWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.class) {
        if (!initialized) {
          probeData = RNodeWizardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return probeData;
  }
}

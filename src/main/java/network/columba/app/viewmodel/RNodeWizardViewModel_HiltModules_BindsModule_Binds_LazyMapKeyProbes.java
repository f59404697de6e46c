/*
 * Fetches the key class's JaCoCo probe array once and caches it for every later call.
 */
package network.columba.app.viewmodel;

public final class RNodeWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes {
  private static Object probeData;

  private static volatile boolean initialized;

  public static Object get() {
    // The volatile flag lets calls after the first skip the lock, and the second check inside the
    // lock keeps two racing first callers from both fetching.
    if (!initialized) {
      synchronized(RNodeWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.class) {
        if (!initialized) {
          probeData = RNodeWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return probeData;
  }
}

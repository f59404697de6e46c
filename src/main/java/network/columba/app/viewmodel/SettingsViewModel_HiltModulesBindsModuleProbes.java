/*
 * Fetches the BindsModule probe array once and caches it, apart from the outer and KeyModule
 * arrays.
 */
package network.columba.app.viewmodel;

public final class SettingsViewModel_HiltModulesBindsModuleProbes {
  private static Object probeData;

  private static volatile boolean initialized;

  public static Object get() {
    // The volatile flag spares later calls the lock, and the recheck stops a repeated fetch.
    if (!initialized) {
      synchronized(SettingsViewModel_HiltModulesBindsModuleProbes.class) {
        if (!initialized) {
          probeData = SettingsViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return probeData;
  }
}

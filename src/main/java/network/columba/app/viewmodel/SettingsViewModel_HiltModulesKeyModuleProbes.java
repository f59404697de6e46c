/*
 * Fetches the KeyModule probe array on first use and returns the same cached array on every later
 * call.
 */
package network.columba.app.viewmodel;

public final class SettingsViewModel_HiltModulesKeyModuleProbes {
  private static Object probeData;

  private static volatile boolean initialized;

  public static Object get() {
    // The inner recheck keeps threads racing on the first call from fetching twice.
    if (!initialized) {
      synchronized(SettingsViewModel_HiltModulesKeyModuleProbes.class) {
        if (!initialized) {
          probeData = SettingsViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return probeData;
  }
}

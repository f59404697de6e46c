/*
 * Fetches the outer module class's probe array once and caches it for every later call.
 */
package network.columba.app.viewmodel;

public final class SettingsViewModel_HiltModulesProbes {
  private static Object probeData;

  private static volatile boolean initialized;

  public static Object get() {
    // Only first callers take the lock, and the recheck inside prevents a second fetch.
    if (!initialized) {
      synchronized(SettingsViewModel_HiltModulesProbes.class) {
        if (!initialized) {
          probeData = SettingsViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return probeData;
  }
}

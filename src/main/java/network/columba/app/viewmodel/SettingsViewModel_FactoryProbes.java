/*
 * Fetches the factory's probe array once and returns the cached array afterwards.
 */
package network.columba.app.viewmodel;

public final class SettingsViewModel_FactoryProbes {
  private static Object probeData;

  private static volatile boolean initialized;

  public static Object get() {
    // Later calls pass on the volatile flag alone, and the recheck under the lock prevents a
    // double fetch.
    if (!initialized) {
      synchronized(SettingsViewModel_FactoryProbes.class) {
        if (!initialized) {
          probeData = SettingsViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return probeData;
  }
}

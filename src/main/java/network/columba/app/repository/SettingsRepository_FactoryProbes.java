/*
 * Keeps the probe array for SettingsRepository_Factory, fetched only on the first call to get.
 */
package network.columba.app.repository;

public final class SettingsRepository_FactoryProbes {
  private static Object $jacocoData;

  private static volatile boolean $jacocoInited;

  // Fetches the coverage probe array once and caches it.
  public static Object get() {
    if (!$jacocoInited) {
      synchronized (SettingsRepository_FactoryProbes.class) {
        // The second check inside the lock stops a thread that waited on the lock from fetching
        // the array again.
        if (!$jacocoInited) {
          $jacocoData = ((SettingsRepository_Factory.$jacocoInit(null, "$jacocoData", Object.class)));
          $jacocoInited = true;
        }
      }
    }
    return $jacocoData;
  }
}

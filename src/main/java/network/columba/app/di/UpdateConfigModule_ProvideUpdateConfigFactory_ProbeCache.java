/*
 * Fetches the factory's JaCoCo probe array once and hands the same array to every caller, using
 * double-checked locking so that concurrent first calls initialize it only once.
 */
package network.columba.app.di;

public final class UpdateConfigModule_ProvideUpdateConfigFactory_ProbeCache {
  private static Object $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static Object get() {
    if (!$jacocoInitialized) {
      synchronized (UpdateConfigModule_ProvideUpdateConfigFactory_ProbeCache.class) {
        if (!$jacocoInitialized) {
          $jacocoData = UpdateConfigModule_ProvideUpdateConfigFactory.$jacocoInit(null, "$jacocoData", Object.class);
          // Setting the volatile flag after storing the data makes $jacocoData visible to threads
          // that skip the lock.
          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

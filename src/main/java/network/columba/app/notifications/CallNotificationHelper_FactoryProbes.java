/*
 * Loads the probe array for CallNotificationHelper_Factory lazily and holds it, so the Offline
 * lookup runs only once.
 */
package network.columba.app.notifications;

public final class CallNotificationHelper_FactoryProbes {
  private static Object $jacocoData;

  private static volatile boolean $jacocoInited;

  // Fetches the coverage probe array once and caches it.
  public static Object get() {
    if (!$jacocoInited) {
      synchronized (CallNotificationHelper_FactoryProbes.class) {
        if (!$jacocoInited) {
          $jacocoData = ((CallNotificationHelper_Factory.$jacocoInit(null, "$jacocoData", Object.class)));
          // The flag is volatile and written after the data, so readers that skip the lock still
          // see the stored array.
          $jacocoInited = true;
        }
      }
    }
    return $jacocoData;
  }
}

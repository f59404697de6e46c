/*
 * Caches the probe array for NotificationHelper_Factory, fetching it only on the first call to
 * get.
 */
package network.columba.app.notifications;

public final class NotificationHelper_FactoryProbes {
  private static Object $jacocoData;

  private static volatile boolean $jacocoInited;

  // Fetches the coverage probe array once and caches it.
  public static Object get() {
    if (!$jacocoInited) {
      synchronized (NotificationHelper_FactoryProbes.class) {
        // This is rechecked under the lock so that two threads racing past the first test do not
        // both fetch the array.
        if (!$jacocoInited) {
          $jacocoData = ((NotificationHelper_Factory.$jacocoInit(null, "$jacocoData", Object.class)));
          $jacocoInited = true;
        }
      }
    }
    return $jacocoData;
  }
}

/*
 * Fetches MigrationImporter_Factory's JaCoCo probe array once and shares it across all callers,
 * using double-checked locking on the class object so concurrent first calls initialize it once.
 */
package network.columba.app.migration;

public final class MigrationImporter_Factory_ProbeCache {
  private static Object $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static Object get() {
    if (!$jacocoInitialized) {
      synchronized (MigrationImporter_Factory_ProbeCache.class) {
        if (!$jacocoInitialized) {
          $jacocoData = MigrationImporter_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          // The volatile flag is written after the data, which publishes $jacocoData to threads
          // that skip the lock.
          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

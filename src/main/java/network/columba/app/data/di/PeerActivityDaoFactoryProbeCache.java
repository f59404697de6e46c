/*
 * Lazily obtains the coverage probe array for DatabaseModule_ProvidePeerActivityDaoFactory and
 * caches it for all later calls.
 */
package network.columba.app.data.di;

// Lazily fetches and caches the coverage probe array.
public final class PeerActivityDaoFactoryProbeCache {
  private static Object __jacoco_data;

  private static volatile boolean __jacoco_inited;

  public static Object get() {
    if (!__jacoco_inited) {
      synchronized (PeerActivityDaoFactoryProbeCache.class) {
        if (!__jacoco_inited) {
          // Runs at most once, because the flag is rechecked after acquiring the lock.
          __jacoco_data = DatabaseModule_ProvidePeerActivityDaoFactory.$jacocoInit(null, "$jacocoData", Object.class);
          __jacoco_inited = true;
        }
      }
    }
    return __jacoco_data;
  }
}

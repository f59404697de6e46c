/*
 * Caches DatabaseModule_ProvidePeerIconDaoFactory's probe array after the first get, so each later
 * call returns it directly.
 */
package network.columba.app.data.di;

// Lazily fetches and caches the coverage probe array.
public final class PeerIconDaoFactoryProbeCache {
  private static Object __jacoco_data;

  private static volatile boolean __jacoco_inited;

  public static Object get() {
    if (!__jacoco_inited) {
      synchronized (PeerIconDaoFactoryProbeCache.class) {
        if (!__jacoco_inited) {
          // The data is stored before the volatile flag is written, which makes the array visible
          // to threads that skip the lock.
          __jacoco_data = DatabaseModule_ProvidePeerIconDaoFactory.$jacocoInit(null, "$jacocoData", Object.class);
          __jacoco_inited = true;
        }
      }
    }
    return __jacoco_data;
  }
}

/*
 * Loads DatabaseModule_ProvideLocalIdentityDaoFactory's probe array lazily and returns that one
 * array on every call.
 */
package network.columba.app.data.di;

// Lazily fetches and caches the coverage probe array.
public final class LocalIdentityDaoFactoryProbeCache {
  private static Object __jacoco_data;

  private static volatile boolean __jacoco_inited;

  public static Object get() {
    if (!__jacoco_inited) {
      synchronized (LocalIdentityDaoFactoryProbeCache.class) {
        if (!__jacoco_inited) {
          __jacoco_data = DatabaseModule_ProvideLocalIdentityDaoFactory.$jacocoInit(null, "$jacocoData", Object.class);
          // The flag is set last, so readers that skip the lock always find the array already
          // stored.
          __jacoco_inited = true;
        }
      }
    }
    return __jacoco_data;
  }
}

/*
 * Caches the probe array of DatabaseModule_ProvideInterfaceFirstSeenDaoFactory, fetched on the
 * first get and reused afterwards.
 */
package network.columba.app.data.di;

// Lazily fetches and caches the coverage probe array.
public final class InterfaceFirstSeenDaoFactoryProbeCache {
  private static Object __jacoco_data;

  private static volatile boolean __jacoco_inited;

  public static Object get() {
    if (!__jacoco_inited) {
      synchronized (InterfaceFirstSeenDaoFactoryProbeCache.class) {
        if (!__jacoco_inited) {
          // Only one thread runs this, because the flag is rechecked under the class lock.
          __jacoco_data = DatabaseModule_ProvideInterfaceFirstSeenDaoFactory.$jacocoInit(null, "$jacocoData", Object.class);
          __jacoco_inited = true;
        }
      }
    }
    return __jacoco_data;
  }
}

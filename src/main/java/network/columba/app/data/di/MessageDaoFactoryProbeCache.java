/*
 * Gives DatabaseModule_ProvideMessageDaoFactory's methods one shared probe array, fetched lazily.
 */
package network.columba.app.data.di;

// Lazily fetches and caches the coverage probe array.
public final class MessageDaoFactoryProbeCache {
  private static Object __jacoco_data;

  private static volatile boolean __jacoco_inited;

  public static Object get() {
    if (!__jacoco_inited) {
      // Locking on the class object serialises the first load. Later calls return without locking.
      synchronized (MessageDaoFactoryProbeCache.class) {
        if (!__jacoco_inited) {
          __jacoco_data = DatabaseModule_ProvideMessageDaoFactory.$jacocoInit(null, "$jacocoData", Object.class);
          __jacoco_inited = true;
        }
      }
    }
    return __jacoco_data;
  }
}

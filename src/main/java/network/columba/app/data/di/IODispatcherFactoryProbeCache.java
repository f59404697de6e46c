/*
 * Fetches DatabaseModule_ProvideIODispatcherFactory's coverage probe array once, on first use, and
 * hands the same array to every caller.
 */
package network.columba.app.data.di;

// Lazily fetches and caches the coverage probe array.
public final class IODispatcherFactoryProbeCache {
  private static Object __jacoco_data;

  private static volatile boolean __jacoco_inited;

  public static Object get() {
    // The volatile flag is written after the data, so a thread that sees it true also sees the
    // array.
    if (!__jacoco_inited) {
      synchronized (IODispatcherFactoryProbeCache.class) {
        if (!__jacoco_inited) {
          __jacoco_data = DatabaseModule_ProvideIODispatcherFactory.$jacocoInit(null, "$jacocoData", Object.class);
          __jacoco_inited = true;
        }
      }
    }
    return __jacoco_data;
  }
}

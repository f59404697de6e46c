/*
 * Keeps the two-slot probe array for the nested InstanceHolder, loaded once on first request.
 */
package network.columba.app.data.di;

// Lazily fetches and caches the coverage probe array.
public final class IODispatcherInstanceHolderProbeCache {
  private static Object __jacoco_data;

  private static volatile boolean __jacoco_inited;

  public static Object get() {
    // Fast path without locking. The second check inside the lock stops two threads from both
    // loading the array.
    if (!__jacoco_inited) {
      synchronized (IODispatcherInstanceHolderProbeCache.class) {
        if (!__jacoco_inited) {
          __jacoco_data = DatabaseModule_ProvideIODispatcherFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
          __jacoco_inited = true;
        }
      }
    }
    return __jacoco_data;
  }
}

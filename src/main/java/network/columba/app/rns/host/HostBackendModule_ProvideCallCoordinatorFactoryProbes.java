/*
 * Fetches the factory's coverage probe array once under the class lock and returns the cached
 * array on every later call.
 */
package network.columba.app.rns.host;

/**
 * Lazily loads and caches the coverage probes of HostBackendModule_ProvideCallCoordinatorFactory.
 */
public final class HostBackendModule_ProvideCallCoordinatorFactoryProbes {
  private static volatile boolean initialized;
  private static Object data;

  public static Object get() {
    if (!initialized) {
      synchronized (HostBackendModule_ProvideCallCoordinatorFactoryProbes.class) {
        if (!initialized) {
          data = HostBackendModule_ProvideCallCoordinatorFactory.$jacocoInit(null, "$jacocoData", Object.class);
          // This volatile write after data's assignment publishes data to threads that skip the
          // lock.
          initialized = true;
        }
      }
    }
    return data;
  }
}

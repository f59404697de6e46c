/*
 * Caches the backend factory's coverage probe array after the first call, loading it under the
 * class lock only once.
 */
package network.columba.app.rns.host;

/**
 * Lazily loads and caches the coverage probes of HostBackendModule_ProvideChaquopyRnsBackendFactory.
 */
public final class HostBackendModule_ProvideChaquopyRnsBackendFactoryProbes {
  private static volatile boolean initialized;
  private static Object data;

  public static Object get() {
    if (!initialized) {
      synchronized (HostBackendModule_ProvideChaquopyRnsBackendFactoryProbes.class) {
        if (!initialized) {
          data = HostBackendModule_ProvideChaquopyRnsBackendFactory.$jacocoInit(null, "$jacocoData", Object.class);
          // Set after data is written; the volatile flag makes that write visible to threads that
          // skip the lock.
          initialized = true;
        }
      }
    }
    return data;
  }
}

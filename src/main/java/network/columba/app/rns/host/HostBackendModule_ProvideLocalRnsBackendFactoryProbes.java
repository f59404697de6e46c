/*
 * Returns the local backend factory's probe array, loading it once under the class lock and
 * reusing it afterwards.
 */
package network.columba.app.rns.host;

/**
 * Lazily loads and caches the coverage probes of HostBackendModule_ProvideLocalRnsBackendFactory.
 */
public final class HostBackendModule_ProvideLocalRnsBackendFactoryProbes {
  private static volatile boolean initialized;
  private static Object data;

  public static Object get() {
    if (!initialized) {
      synchronized (HostBackendModule_ProvideLocalRnsBackendFactoryProbes.class) {
        if (!initialized) {
          data = HostBackendModule_ProvideLocalRnsBackendFactory.$jacocoInit(null, "$jacocoData", Object.class);
          // Flag raised only after data is assigned; being volatile, it publishes data to
          // lock-free readers.
          initialized = true;
        }
      }
    }
    return data;
  }
}

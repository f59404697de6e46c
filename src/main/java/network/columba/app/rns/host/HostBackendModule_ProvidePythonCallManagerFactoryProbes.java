/*
 * Loads the call manager factory's coverage probes on the first call under the class lock, then
 * serves the cached array.
 */
package network.columba.app.rns.host;

/**
 * Lazily loads and caches the coverage probes of HostBackendModule_ProvidePythonCallManagerFactory.
 */
public final class HostBackendModule_ProvidePythonCallManagerFactoryProbes {
  private static volatile boolean initialized;
  private static Object data;

  public static Object get() {
    if (!initialized) {
      synchronized (HostBackendModule_ProvidePythonCallManagerFactoryProbes.class) {
        if (!initialized) {
          data = HostBackendModule_ProvidePythonCallManagerFactory.$jacocoInit(null, "$jacocoData", Object.class);
          // Raised after data is set; the volatile write lets later readers use data without
          // locking.
          initialized = true;
        }
      }
    }
    return data;
  }
}

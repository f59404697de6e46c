/*
 * Caches the transport-admin factory's coverage probe array, loaded lazily through $jacocoInit on
 * the first get call.
 */
package network.columba.app.rns.host.di;

// Lazily fetches and caches the factory's coverage probes.
public final class ProcessAwareBackendModule_ProvideRnsTransportAdminFactory_Probes {
  private static Object $jacocoData;

  /**
   * Because the flag is volatile and written after $jacocoData, a reader that sees true also sees
   * the array. The locked recheck keeps the fetch to one thread.
   */
  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (ProcessAwareBackendModule_ProvideRnsTransportAdminFactory_Probes.class) {
        if (!initialized) {
          $jacocoData = ProcessAwareBackendModule_ProvideRnsTransportAdminFactory.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

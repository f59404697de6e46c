/*
 * Holds the telephony factory's coverage probe array, fetched once from $jacocoInit and returned
 * on every later get.
 */
package network.columba.app.rns.host.di;

// Lazily fetches and caches the factory's coverage probes.
public final class ProcessAwareBackendModule_ProvideRnsTelephonyFactory_Probes {
  private static Object $jacocoData;

  /**
   * The flag is volatile, so a thread that reads true also sees the array written before it. The
   * second check inside the lock stops racing threads from fetching twice.
   */
  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (ProcessAwareBackendModule_ProvideRnsTelephonyFactory_Probes.class) {
        if (!initialized) {
          $jacocoData = ProcessAwareBackendModule_ProvideRnsTelephonyFactory.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

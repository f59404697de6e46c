/*
 * Lazily loads the BackendInitializer factory's probe array once and returns that same array on
 * every call.
 */
package network.columba.app.rns.host.persistence;

// Lazily fetches and caches the factory's coverage probes.
public final class BackendInitializer_Factory_Probes {
  private static Object $jacocoData;

  /**
   * Volatile publication after the write to $jacocoData, plus the recheck under the class lock,
   * ensures a single fetch and a visible array.
   */
  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (BackendInitializer_Factory_Probes.class) {
        if (!initialized) {
          $jacocoData = BackendInitializer_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

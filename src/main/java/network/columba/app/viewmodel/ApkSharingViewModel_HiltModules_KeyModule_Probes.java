/*
 * Caches the probe array of ApkSharingViewModel_HiltModules.KeyModule, fetched once under a class
 * lock.
 */
package network.columba.app.viewmodel;

// Loads the coverage probes once, on first use.
public final class ApkSharingViewModel_HiltModules_KeyModule_Probes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (ApkSharingViewModel_HiltModules_KeyModule_Probes.class) {
        // Only the first caller to reach this point with the flag still false fetches the array;
        // later callers return early.
        if (!INITIALIZED) {
          CONST = (Object) ApkSharingViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

/*
 * Keeps the probe array of ApkSharingViewModel_HiltModules, a single slot set by its private
 * constructor.
 */
package network.columba.app.viewmodel;

// Loads the coverage probes once, on first use.
public final class ApkSharingViewModel_HiltModules_Probes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (ApkSharingViewModel_HiltModules_Probes.class) {
        // The second check stops a thread that waited for the lock from fetching again.
        if (!INITIALIZED) {
          CONST = (Object) ApkSharingViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

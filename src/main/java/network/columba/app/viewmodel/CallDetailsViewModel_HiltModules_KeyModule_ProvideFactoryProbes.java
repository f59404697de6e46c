/*
 * Caches the ProvideFactory's JaCoCo probe array on first use; later calls return it without
 * locking, and the synchronized recheck stops two first callers from fetching it twice.
 */
package network.columba.app.viewmodel;

public final class CallDetailsViewModel_HiltModules_KeyModule_ProvideFactoryProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean INITIALIZED;

  public static boolean[] get() {
    if (INITIALIZED) {
      return $jacocoData;
    }
    synchronized (CallDetailsViewModel_HiltModules_KeyModule_ProvideFactoryProbes.class) {
      if (!INITIALIZED) {
        $jacocoData = network.columba.app.viewmodel.CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
        INITIALIZED = true;
      }
      return $jacocoData;
    }
  }
}

/*
 * Lazily fetches under a class lock, then caches, the probe array for KeyModule, whose constructor
 * marks slot 0 and provide marks slot 1.
 */
package network.columba.app.viewmodel;

public final class CallViewModel_HiltModules_KeyModuleProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean INITIALIZED;

  public static boolean[] get() {
    if (INITIALIZED) {
      return $jacocoData;
    }
    synchronized (CallViewModel_HiltModules_KeyModuleProbes.class) {
      if (!INITIALIZED) {
        $jacocoData = network.columba.app.viewmodel.CallViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
        INITIALIZED = true;
      }
      return $jacocoData;
    }
  }
}

/*
 * Gives CallViewModel_HiltModules a single cached JaCoCo probe array, created on the first get
 * under a class lock and returned directly after that.
 */
package network.columba.app.viewmodel;

public final class CallViewModel_HiltModulesProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean INITIALIZED;

  public static boolean[] get() {
    if (INITIALIZED) {
      return $jacocoData;
    }
    synchronized (CallViewModel_HiltModulesProbes.class) {
      if (!INITIALIZED) {
        $jacocoData = network.columba.app.viewmodel.CallViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
        INITIALIZED = true;
      }
      return $jacocoData;
    }
  }
}

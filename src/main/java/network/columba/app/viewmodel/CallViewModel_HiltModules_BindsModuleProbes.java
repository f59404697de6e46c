/*
 * Caches the probe array for the nested BindsModule. Its single slot is marked only by the private
 * constructor, since the abstract binds method has no body to mark.
 */
package network.columba.app.viewmodel;

public final class CallViewModel_HiltModules_BindsModuleProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean INITIALIZED;

  public static boolean[] get() {
    if (INITIALIZED) {
      return $jacocoData;
    }
    synchronized (CallViewModel_HiltModules_BindsModuleProbes.class) {
      if (!INITIALIZED) {
        $jacocoData = network.columba.app.viewmodel.CallViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
        INITIALIZED = true;
      }
      return $jacocoData;
    }
  }
}

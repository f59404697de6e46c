/*
 * Returns the probe array for CallViewModel_HiltModules_BindsModule_Binds_LazyMapKey. It calls
 * that class's $jacocoInit only on the first call, inside a synchronized recheck, and reuses the
 * cached array afterward.
 */
package network.columba.app.viewmodel;

public final class CallViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean INITIALIZED;

  public static boolean[] get() {
    if (INITIALIZED) {
      return $jacocoData;
    }
    synchronized (CallViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.class) {
      if (!INITIALIZED) {
        $jacocoData = network.columba.app.viewmodel.CallViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
        INITIALIZED = true;
      }
      return $jacocoData;
    }
  }
}

/*
 * Returns one shared JaCoCo probe array for the KeyModule_Provide_LazyMapKey class. It fetches the
 * array under the class lock only on the first call and returns the cached copy on every later
 * one.
 */
package network.columba.app.viewmodel;

public final class CallDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean INITIALIZED;

  public static boolean[] get() {
    if (INITIALIZED) {
      return $jacocoData;
    }
    synchronized (CallDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.class) {
      if (!INITIALIZED) {
        $jacocoData = network.columba.app.viewmodel.CallDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
        INITIALIZED = true;
      }
      return $jacocoData;
    }
  }
}

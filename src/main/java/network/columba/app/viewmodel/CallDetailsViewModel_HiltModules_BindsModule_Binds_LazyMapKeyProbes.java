/*
 * Lazily fetches and caches the JaCoCo probe array for the matching LazyMapKey class, so every
 * instrumented block in it marks one shared array.
 */
package network.columba.app.viewmodel;

public final class CallDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean INITIALIZED;

  public static boolean[] get() {
    if (INITIALIZED) {
      return $jacocoData;
    }
    synchronized (CallDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.class) {
      // Checked again under the class lock so two threads racing on the first call fetch the array
      // only once.
      if (!INITIALIZED) {
        $jacocoData = network.columba.app.viewmodel.CallDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
        INITIALIZED = true;
      }
      return $jacocoData;
    }
  }
}

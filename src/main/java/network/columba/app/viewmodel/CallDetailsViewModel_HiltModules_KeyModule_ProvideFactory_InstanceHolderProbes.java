/*
 * Lazily fetches and caches a JaCoCo probe array under a lock, here for the nested InstanceHolder.
 * Its array comes from InstanceHolder.$jacocoInit the first time its static initializer or
 * constructor asks for it.
 */
package network.columba.app.viewmodel;

public final class CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean INITIALIZED;

  public static boolean[] get() {
    if (INITIALIZED) {
      return $jacocoData;
    }
    synchronized (CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.class) {
      if (!INITIALIZED) {
        $jacocoData = network.columba.app.viewmodel.CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
        INITIALIZED = true;
      }
      return $jacocoData;
    }
  }
}

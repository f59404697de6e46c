/*
 * Backs both the private constructor and provide in KeyModule, which share one two-slot array.
 * After the first locked fetch, every call returns the same array reference once the volatile flag
 * check passes.
 */
package network.columba.app.viewmodel;

/**
 * Lazily fetches and caches the JaCoCo probe array of PropagationNodesViewModel_HiltModules.KeyModule.
 */
public final class PropagationNodesViewModel_HiltModules_KeyModuleProbeCache {
  private static java.lang.Object $jacocoData;
  private static volatile boolean $jacocoInit;

  public static java.lang.Object get() {
    if (!$jacocoInit) {
      synchronized (PropagationNodesViewModel_HiltModules_KeyModuleProbeCache.class) {
        if (!$jacocoInit) {
          $jacocoData = network.columba.app.viewmodel.PropagationNodesViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          $jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}

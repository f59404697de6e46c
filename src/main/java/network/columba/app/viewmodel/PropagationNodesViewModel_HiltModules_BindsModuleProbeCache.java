/*
 * Serves the private constructor of BindsModule, its only probed code. The volatile flag is
 * written after $jacocoData, so any thread that sees the flag set also sees the array. First
 * callers that race each other line up on the class lock, and only one of them fetches.
 */
package network.columba.app.viewmodel;

/**
 * Lazily fetches and caches the JaCoCo probe array of PropagationNodesViewModel_HiltModules.BindsModule.
 */
public final class PropagationNodesViewModel_HiltModules_BindsModuleProbeCache {
  private static java.lang.Object $jacocoData;
  private static volatile boolean $jacocoInit;

  public static java.lang.Object get() {
    if (!$jacocoInit) {
      synchronized (PropagationNodesViewModel_HiltModules_BindsModuleProbeCache.class) {
        if (!$jacocoInit) {
          $jacocoData = network.columba.app.viewmodel.PropagationNodesViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
          $jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}

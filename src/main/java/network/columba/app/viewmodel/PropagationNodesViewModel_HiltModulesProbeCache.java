/*
 * Used by the private constructor of the outer modules class. The first get call takes the class
 * lock and calls $jacocoInit. Later calls read the volatile flag and return the stored array
 * without locking.
 */
package network.columba.app.viewmodel;

/**
 * Lazily fetches and caches the JaCoCo probe array of PropagationNodesViewModel_HiltModules.
 */
public final class PropagationNodesViewModel_HiltModulesProbeCache {
  private static java.lang.Object $jacocoData;
  private static volatile boolean $jacocoInit;

  public static java.lang.Object get() {
    if (!$jacocoInit) {
      synchronized (PropagationNodesViewModel_HiltModulesProbeCache.class) {
        if (!$jacocoInit) {
          $jacocoData = network.columba.app.viewmodel.PropagationNodesViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
          $jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}

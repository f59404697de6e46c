/*
 * Used by all five probed methods of the provide factory, including the constructor reached while
 * InstanceHolder initializes. The volatile flag is written after the array, so later readers that
 * skip the lock see the fully fetched array.
 */
package network.columba.app.viewmodel;

/**
 * Lazily fetches and caches the JaCoCo probe array of PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory.
 */
public final class PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactoryProbeCache {
  private static java.lang.Object $jacocoData;
  private static volatile boolean $jacocoInit;

  public static java.lang.Object get() {
    if (!$jacocoInit) {
      synchronized (PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactoryProbeCache.class) {
        if (!$jacocoInit) {
          $jacocoData = network.columba.app.viewmodel.PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
          $jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}

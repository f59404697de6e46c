/*
 * Read first from the static initializer of the LazyMapKey class, so the probe array is fetched
 * while that class loads. The check, lock, check pattern with the volatile flag lets only one
 * thread call $jacocoInit.
 */
package network.columba.app.viewmodel;

/**
 * Lazily fetches and caches the JaCoCo probe array of PropagationNodesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.
 */
public final class PropagationNodesViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbeCache {
  private static java.lang.Object $jacocoData;
  private static volatile boolean $jacocoInit;

  public static java.lang.Object get() {
    if (!$jacocoInit) {
      synchronized (PropagationNodesViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbeCache.class) {
        if (!$jacocoInit) {
          $jacocoData = network.columba.app.viewmodel.PropagationNodesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
          $jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}

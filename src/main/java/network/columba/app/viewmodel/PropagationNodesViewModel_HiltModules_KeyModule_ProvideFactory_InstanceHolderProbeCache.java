/*
 * Serves the static initializer and the private constructor of InstanceHolder. On the first
 * create, the provide factory cache is filled before the holder loads, and the holder's static
 * block runs only after INSTANCE is built. So this cache fills after that one.
 */
package network.columba.app.viewmodel;

/**
 * Lazily fetches and caches the JaCoCo probe array of PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.
 */
public final class PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbeCache {
  private static java.lang.Object $jacocoData;
  private static volatile boolean $jacocoInit;

  public static java.lang.Object get() {
    if (!$jacocoInit) {
      synchronized (PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbeCache.class) {
        if (!$jacocoInit) {
          $jacocoData = network.columba.app.viewmodel.PropagationNodesViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
          $jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}

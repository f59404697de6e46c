/*
 * Holds the lazy class key for the BindsModule binding as a string name, lazyClassKeyName. It also
 * has a static field typed PropagationNodesViewModel, which is never assigned here and so stays
 * null. Loading the class marks slot 1 from the static initializer, and the constructor marks slot
 * 0, which makes two probes.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PropagationNodesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PropagationNodesViewModel keepFieldType;

  public static String lazyClassKeyName = "network.columba.app.viewmodel.PropagationNodesViewModel";

  static {
    boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbeCache.get();
    $jacocoData[1] = true; }

  public PropagationNodesViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {boolean[] $jacocoData = (boolean[]) PropagationNodesViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbeCache.get();
    $jacocoData[0] = true;
  }

  public static boolean[] $jacocoInit(Object owner, String dummy, Class dummyTwo2) {
    return Offline.getProbes(8344353035328176970L, "network/columba/app/viewmodel/PropagationNodesViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}

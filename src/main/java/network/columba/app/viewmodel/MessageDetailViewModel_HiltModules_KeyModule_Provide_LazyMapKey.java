/*
 * Holds the fully qualified name of MessageDetailViewModel as the lazy class key string for
 * KeyModule's provide entry. It matches the name that BindsModule's key class stores, and the
 * static initializer assigns it once on class load.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class MessageDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName;

  /**
   * Never assigned or read. It only gives this class a field of the MessageDetailViewModel type.
   */
  static MessageDetailViewModel keepFieldType;

  static {
    boolean[] $jacocoInit = (boolean[]) MessageDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeHolder.get();
    lazyClassKeyName = "network.columba.app.viewmodel.MessageDetailViewModel";
    $jacocoInit[1] = true;
  }

  public MessageDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] $jacocoInit = (boolean[]) MessageDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeHolder.get();
    $jacocoInit[0] = true;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Two probes: index 0 for the constructor and index 1 for the static initializer.
    return Offline.getProbes(5349950335770760629L, "network/columba/app/viewmodel/MessageDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}

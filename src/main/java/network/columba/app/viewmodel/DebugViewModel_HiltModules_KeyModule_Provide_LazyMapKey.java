/*
 * Holds DebugViewModel's fully qualified name for the KeyModule provide binding. It is the same
 * string as the BindsModule key class holds, so both map entries use one key. The static block
 * sets the name and marks slot 1, and the constructor marks slot 0.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * This class provides a String key for the public type.
 */
public final class DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DebugViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] $jacocoInit = (boolean[]) DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    lazyClassKeyName = "network.columba.app.viewmodel.DebugViewModel";
    $jacocoInit[1] = true;
  }

  public DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] $jacocoInit = (boolean[]) DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    $jacocoInit[0] = true;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(3849483354301547458L,
        "network/columba/app/viewmodel/DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}

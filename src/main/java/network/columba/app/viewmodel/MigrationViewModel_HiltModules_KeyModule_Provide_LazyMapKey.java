/*
 * Stores MigrationViewModel's fully qualified name as the string key for the KeyModule provide
 * entry, assigned once when the class initializes. Its JaCoCo probe array, supplied by the
 * matching ProbeData class, records construction in slot 0 and static setup in slot 1.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Holds the class name of MigrationViewModel, used as its lazy map key.
 */
public final class MigrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName;
  static MigrationViewModel keepFieldType;

  static {
    // Fetching the array first lets slot 1 be marked only after the key is assigned.
    boolean[] $jacocoInit = (boolean[]) MigrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeData.get();
    lazyClassKeyName = "network.columba.app.viewmodel.MigrationViewModel";
    $jacocoInit[1] = true;
  }

  public MigrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] $jacocoInit = (boolean[]) MigrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeData.get();
    $jacocoInit[0] = true;
  }

  /**
   * Only the ProbeData holder calls this; it asks for a probe array of length 2 and ignores its
   * arguments.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(5265018274600490377L,
        "network/columba/app/viewmodel/MigrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}

/*
 * Holds MigrationViewModel's fully qualified name as a string for the BindsModule binding,
 * assigned once during static initialization. A JaCoCo probe array from the matching ProbeData
 * class records construction in slot 0 and static setup in slot 1.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Holds the class name of MigrationViewModel, used as its lazy map key.
 */
public final class MigrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName;
  static MigrationViewModel keepFieldType;

  static {
    // The array is fetched first so that slot 1 is marked only once the key string is in place.
    boolean[] $jacocoInit = (boolean[]) MigrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeData.get();
    lazyClassKeyName = "network.columba.app.viewmodel.MigrationViewModel";
    $jacocoInit[1] = true;
  }

  public MigrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] $jacocoInit = (boolean[]) MigrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeData.get();
    $jacocoInit[0] = true;
  }

  /**
   * Used only by the ProbeData holder; it requests a probe array of length 2 for slots 0 and 1 and
   * ignores its arguments.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(-909615158984980302L,
        "network/columba/app/viewmodel/MigrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}

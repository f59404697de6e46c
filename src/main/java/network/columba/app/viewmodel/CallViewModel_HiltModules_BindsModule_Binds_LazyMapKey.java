/*
 * Stores CallViewModel's fully qualified name as the lazy class key for BindsModule.binds. The
 * static block assigns it on class load and marks probe slot 1, while the constructor marks slot
 * 0.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class CallViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Declared only for its type; no shown code reads or assigns it.
   */
  static CallViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] $jacocoInit = CallViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    lazyClassKeyName = "network.columba.app.viewmodel.CallViewModel";
    $jacocoInit[1] = true;
  }

  public CallViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] $jacocoInit = CallViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    $jacocoInit[0] = true;
  }

  public static boolean[] $jacocoInit(Object arg0, String arg1, Class arg2) {
    return Offline.getProbes(9196288204696976688L, "network/columba/app/viewmodel/CallViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}

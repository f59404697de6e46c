/*
 * Gives CallDetailsViewModel's fully qualified name as a plain string key for the BindsModule
 * binding. The static block sets it once when the class loads, and JaCoCo probe slots 0 and 1
 * record the constructor and that block.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class CallDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Declared only for its type; nothing here reads or assigns it.
   */
  static CallDetailsViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] $jacocoInit = CallDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    lazyClassKeyName = "network.columba.app.viewmodel.CallDetailsViewModel";
    $jacocoInit[1] = true;
  }

  public CallDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] $jacocoInit = CallDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    $jacocoInit[0] = true;
  }

  /**
   * The two probe slots match the indices 0 and 1 marked in the constructor and static block.
   */
  public static boolean[] $jacocoInit(Object arg0, String arg1, Class arg2) {
    return Offline.getProbes(-1281471643072053153L, "network/columba/app/viewmodel/CallDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}

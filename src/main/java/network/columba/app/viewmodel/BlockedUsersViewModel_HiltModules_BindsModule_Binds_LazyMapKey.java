/*
 * Exposes the fully qualified name of BlockedUsersViewModel as a static string, assigned once by
 * the class's static initializer.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class BlockedUsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(2091906101327045012L,
        "network/columba/app/viewmodel/BlockedUsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }

  /**
   * Public and not final, so it can be read without an instance; the static block below is what
   * sets it.
   */
  public static String lazyClassKeyName;

  static BlockedUsersViewModel keepFieldType;

  static {
    // Slot 1 records the static initializer and slot 0 records the constructor.
    boolean[] $jacocoInit = (boolean[]) BlockedUsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey$ProbeHolder.get();
    $jacocoInit[1] = true;
    lazyClassKeyName = "network.columba.app.viewmodel.BlockedUsersViewModel";
  }

  public BlockedUsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] $jacocoInit = (boolean[]) BlockedUsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey$ProbeHolder.get();
    $jacocoInit[0] = true;
  }
}

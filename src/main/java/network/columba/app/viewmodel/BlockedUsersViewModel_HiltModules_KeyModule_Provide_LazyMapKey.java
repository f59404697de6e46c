/*
 * Keeps BlockedUsersViewModel's fully qualified class name in a public static string that is set
 * during class initialization.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class BlockedUsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(3293230654744252142L,
        "network/columba/app/viewmodel/BlockedUsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }

  public static String lazyClassKeyName;

  /**
   * Declared with the view-model type but never assigned here, so it stays null.
   */
  static BlockedUsersViewModel keepFieldType;

  static {
    // Slot 1 marks class initialization and slot 0 marks each construction.
    boolean[] $jacocoInit = (boolean[]) BlockedUsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey$ProbeHolder.get();
    $jacocoInit[1] = true;
    lazyClassKeyName = "network.columba.app.viewmodel.BlockedUsersViewModel";
  }

  public BlockedUsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] $jacocoInit = (boolean[]) BlockedUsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey$ProbeHolder.get();
    $jacocoInit[0] = true;
  }
}

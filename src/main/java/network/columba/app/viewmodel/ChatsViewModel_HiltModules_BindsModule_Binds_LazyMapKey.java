/*
 * Exposes ChatsViewModel's fully qualified class name as a string in lazyClassKeyName, set once
 * when the class is initialized, and records probes for the initializer and constructor.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ChatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName;

  /**
   * Declared with type ChatsViewModel and never assigned in this class, so it stays null.
   */
  static ChatsViewModel keepFieldType;

  static {
    boolean[] probes = (boolean[])ChatsViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    // The string is not checked against the class at run time, so it has to be updated by hand if
    // ChatsViewModel is renamed or moved.
    lazyClassKeyName = "network.columba.app.viewmodel.ChatsViewModel";
    probes[1] = true;
  }

  public ChatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] probes = (boolean[])ChatsViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    probes[0] = true;
  }

  // generated method that provides the probe data
  public static boolean[] $jacocoInit(Object obj, java.lang.String objName,
      java.lang.Class objClass) {
    // Two slots: index 0 for the constructor, index 1 for the static initializer.
    return Offline.getProbes(4080953762480277928L, "network/columba/app/viewmodel/ChatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}

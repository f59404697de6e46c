/*
 * Holds the fully qualified name of ChatsViewModel as a plain string, assigned once when the class
 * initializes, with the coverage probe marked after the assignment.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ChatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public ChatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] probes = (boolean[]) ChatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeHolder.get();
    probes[0] = true;
  }

  public static String lazyClassKeyName;

  static {
    boolean[] probes = (boolean[]) ChatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeHolder.get();
    lazyClassKeyName = "network.columba.app.viewmodel.ChatsViewModel";
    probes[1] = true;
  }

  /**
   * Nothing here assigns it, so it stays null; its declared type is its only tie to
   * ChatsViewModel.
   */
  static ChatsViewModel keepFieldType;

  // Coverage probes of this class, fetched once through its probe holder.
  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    return Offline.getProbes(-3147144254024352893L,
        "network/columba/app/viewmodel/ChatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}

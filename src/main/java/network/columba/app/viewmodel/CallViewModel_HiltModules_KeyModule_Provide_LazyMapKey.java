/*
 * Exposes CallViewModel's fully qualified class name as a string in lazyClassKeyName, set once
 * when the class is initialized, and records probes for that initializer and the constructor.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class CallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName;

  /**
   * Declared with type CallViewModel and never assigned in this class, so it stays null.
   */
  static CallViewModel keepFieldType;

  static {
    boolean[] probes = (boolean[])CallViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    // The string is not checked against the class at run time, so it has to be changed by hand if
    // CallViewModel is renamed or moved.
    lazyClassKeyName = "network.columba.app.viewmodel.CallViewModel";
    probes[1] = true;
  }

  public CallViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] probes = (boolean[])CallViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    probes[0] = true;
  }

  // generated method that provides the probe data
  public static boolean[] $jacocoInit(Object obj, java.lang.String objName, java.lang.Class objClass) {
    // Two slots: index 0 for the constructor, index 1 for the static initializer.
    return Offline.getProbes(-4542032985442252155L, "network/columba/app/viewmodel/CallViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}

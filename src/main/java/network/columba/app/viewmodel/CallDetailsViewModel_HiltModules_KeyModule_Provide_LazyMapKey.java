/*
 * Records CallDetailsViewModel's fully qualified name as the lazy class key paired with
 * KeyModule.provide, so the key can be matched by name without loading the class. The static block
 * sets it once on class load and marks probe slot 1.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class CallDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Only its declared type matters; no shown code reads or assigns it.
   */
  static CallDetailsViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] $jacocoInit = CallDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    lazyClassKeyName = "network.columba.app.viewmodel.CallDetailsViewModel";
    $jacocoInit[1] = true;
  }

  public CallDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] $jacocoInit = CallDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    $jacocoInit[0] = true;
  }

  /**
   * Two probe slots, 0 for the constructor and 1 for the static block.
   */
  public static boolean[] $jacocoInit(Object arg0, String arg1, Class arg2) {
    return Offline.getProbes(4808696020767592492L, "network/columba/app/viewmodel/CallDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}

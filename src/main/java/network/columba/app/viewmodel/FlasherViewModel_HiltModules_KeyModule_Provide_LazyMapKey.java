/*
 * Stores the fully qualified name of FlasherViewModel for the KeyModule provide binding, so its
 * lazy class key is looked up by this string instead of a loaded Class object.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class FlasherViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Not read or written anywhere here; it just gives this class a field whose type is
   * FlasherViewModel.
   */
  @SuppressWarnings("unused")
  static FlasherViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] $jacocoInit = (boolean[]) FlasherViewModel_HiltModules_KeyModule_Provide_LazyMapKey_Probes.get();
    // Has to match FlasherViewModel's real package and class name, or the key stops naming that
    // class.
    lazyClassKeyName = "network.columba.app.viewmodel.FlasherViewModel";
    $jacocoInit[1] = true;
  }

  public FlasherViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] $jacocoInit = (boolean[]) FlasherViewModel_HiltModules_KeyModule_Provide_LazyMapKey_Probes.get();
    $jacocoInit[0] = true;
  }

  public static boolean[] $jacocoInit(Object owner, String name, Class type) {
    return Offline.getProbes(5584112987394889078L,
        "network/columba/app/viewmodel/FlasherViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}

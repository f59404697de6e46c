/*
 * Stores PyxisUpdaterViewModel's fully qualified name as text in a public static field, filled in
 * by the static block during class initialization, for KeyModule's provide entry.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PyxisUpdaterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static PyxisUpdaterViewModel keepFieldType;
  
  static {
    boolean[] $jacocoInit = $jacocoInit();
    // This literal duplicates the view model's qualified name, so it must be edited by hand if
    // that class moves or is renamed.
    lazyClassKeyName = "network.columba.app.viewmodel.PyxisUpdaterViewModel";
    $jacocoInit[1] = true;
  }
  
  /**
   * The field is declared without an initializer, which keeps the block's value. An initializer
   * would run after the earlier block and replace it.
   */
  public static String lazyClassKeyName;
  
  public PyxisUpdaterViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] $jacocoInit = $jacocoInit();
    $jacocoInit[0] = true;
  }
private static boolean[] $jacocoInit() {  boolean[] $jacocoInit = (boolean[]) PyxisUpdaterViewModel_HiltModules_KeyModule_Provide_LazyMapKey_JacocoProbes.get();
        return $jacocoInit;    }

  // Coverage probe array for this class, fetched from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // A count of 2 matches index 0 in the constructor and index 1 in the static block.
    return Offline.getProbes(-6912072586516324763L,
        "network/columba/app/viewmodel/PyxisUpdaterViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }

}

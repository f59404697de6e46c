/*
 * Holds the fully qualified name of PyxisUpdaterViewModel as plain text in a public static field,
 * assigned once when the class is initialized.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PyxisUpdaterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static PyxisUpdaterViewModel keepFieldType;
  
  static {
    boolean[] $jacocoInit = $jacocoInit();
    // This repeats PyxisUpdaterViewModel's qualified name as a literal, so moving or renaming that
    // class leaves the string stale.
    lazyClassKeyName = "network.columba.app.viewmodel.PyxisUpdaterViewModel";
    $jacocoInit[1] = true;
  }
  
  /**
   * The field has no initializer. Static initializers run in textual order, so adding one here
   * would run after the block above and overwrite the name.
   */
  public static String lazyClassKeyName;
  
  public PyxisUpdaterViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] $jacocoInit = $jacocoInit();
    $jacocoInit[0] = true;
  }
private static boolean[] $jacocoInit() {  boolean[] $jacocoInit = (boolean[]) PyxisUpdaterViewModel_HiltModules_BindsModule_Binds_LazyMapKey_JacocoProbes.get();
        return $jacocoInit;    }

  // Coverage probe array for this class, fetched from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // A count of 2 covers index 0 in the constructor and index 1 in the static block.
    return Offline.getProbes(-8023315792946925281L,
        "network/columba/app/viewmodel/PyxisUpdaterViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }

}

/*
 * Holds the package-qualified name of InterfaceImportViewModel as a string for the BindsModule map
 * key, assigned when this class is initialized, next to a static field declared with the view
 * model's type.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class InterfaceImportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Not final, so it stays null until the static initializer below completes.
   */
  public static String lazyClassKeyName;

  static InterfaceImportViewModel keepFieldType;

  static {
    boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    // Written as a literal, so it does not follow a rename or move of InterfaceImportViewModel
    // automatically.
    lazyClassKeyName = "network.columba.app.viewmodel.InterfaceImportViewModel";
    $jacocoData[1]=true;
  }

  public InterfaceImportViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    $jacocoData[0]=true;
  }

  /**
   * Two slots are allocated: 0 for the constructor and 1 for the static initializer.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(1754498849292344979L,
        "network/columba/app/viewmodel/InterfaceImportViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}

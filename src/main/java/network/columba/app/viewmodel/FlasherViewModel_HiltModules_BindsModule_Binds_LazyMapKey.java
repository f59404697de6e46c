/*
 * Holds the fully qualified name of FlasherViewModel as a string, assigned once in the static
 * initializer, so the BindsModule lazy class key can be matched by name rather than by a loaded
 * Class.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class FlasherViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never read or assigned here; it only declares a FlasherViewModel-typed field on this class,
   * hence the unused-warning suppression.
   */
  @SuppressWarnings("unused")
  static FlasherViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] $jacocoInit = (boolean[]) FlasherViewModel_HiltModules_BindsModule_Binds_LazyMapKey_Probes.get();
    // Must keep matching FlasherViewModel's package and class name, so moving or renaming that
    // class means editing this string.
    lazyClassKeyName = "network.columba.app.viewmodel.FlasherViewModel";
    $jacocoInit[1] = true;
  }

  public FlasherViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] $jacocoInit = (boolean[]) FlasherViewModel_HiltModules_BindsModule_Binds_LazyMapKey_Probes.get();
    $jacocoInit[0] = true;
  }

  public static boolean[] $jacocoInit(Object owner, String name, Class type) {
    return Offline.getProbes(-8686234552794696808L,
        "network/columba/app/viewmodel/FlasherViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}

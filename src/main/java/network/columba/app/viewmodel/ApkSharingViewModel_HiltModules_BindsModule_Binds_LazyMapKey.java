/*
 * Holds the fully qualified name of ApkSharingViewModel as a string, the lazy class key used by
 * BindsModule.binds. The static keepFieldType field is declared with the view model's type, so
 * this class refers to that type.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ApkSharingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ApkSharingViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_HiltModules_BindsModule_Binds_LazyMapKey_Probes.get();
    // Must match the view model's fully qualified class name exactly; if that class is renamed or
    // moved, this string has to follow or the key will not match.
    lazyClassKeyName = "network.columba.app.viewmodel.ApkSharingViewModel";
    $jacocoInit[1] = true;
  }

  public ApkSharingViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] $jacocoInit = (boolean[]) ApkSharingViewModel_HiltModules_BindsModule_Binds_LazyMapKey_Probes.get();
    $jacocoInit[0] = true;
  }

  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(-2491226323142261602L, "network/columba/app/viewmodel/ApkSharingViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}

/*
 * Records NewCallPickerViewModel's fully qualified name in lazyClassKeyName for the lazy class key
 * on BindsModule.binds. The static initializer sets the name when the class is first used.
 * keepFieldType is never assigned here and stays null; only its declared type ties this holder to
 * the view model class.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class NewCallPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewCallPickerViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] probes = (boolean[]) NewCallPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    // Must equal the view model's fully qualified class name for the lazy key to resolve to
    // NewCallPickerViewModel.
    lazyClassKeyName = "network.columba.app.viewmodel.NewCallPickerViewModel";
    probes[1] = true;
  }

  public NewCallPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] probes = (boolean[]) NewCallPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    probes[0] = true;
  }

  public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
    return Offline.getProbes(475179347570241481L,
        "network/columba/app/viewmodel/NewCallPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}

/*
 * Records NewCallPickerViewModel's fully qualified name in lazyClassKeyName for the lazy class key
 * on KeyModule.provide. The static initializer sets the name on first use. keepFieldType is never
 * assigned and stays null; its declared type alone links this holder to the view model.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class NewCallPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewCallPickerViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] probes = (boolean[]) NewCallPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    // Must match the string on the BindsModule key holder, because both key the same view model
    // class.
    lazyClassKeyName = "network.columba.app.viewmodel.NewCallPickerViewModel";
    probes[1] = true;
  }

  public NewCallPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] probes = (boolean[]) NewCallPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    probes[0] = true;
  }

  public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
    return Offline.getProbes(-5304846157890599417L,
        "network/columba/app/viewmodel/NewCallPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}

/*
 * Records NewCallViewModel's fully qualified name in lazyClassKeyName for the lazy class key on
 * BindsModule.binds. The static initializer sets the name on first use. keepFieldType is never
 * assigned and stays null; only its declared type links this holder to the view model.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class NewCallViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewCallViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] probes = (boolean[]) NewCallViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    // Must equal NewCallViewModel's fully qualified name for the lazy key to resolve to that
    // class.
    lazyClassKeyName = "network.columba.app.viewmodel.NewCallViewModel";
    probes[1] = true;
  }

  public NewCallViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] probes = (boolean[]) NewCallViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    probes[0] = true;
  }

  public static boolean[] $jacocoInit(Object owner, String name, Class<?> type) {
    return Offline.getProbes(-5176101146593860014L,
        "network/columba/app/viewmodel/NewCallViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}

/*
 * Keeps the fully qualified ContactsViewModel name as a string for the LazyClassKey on
 * BindsModule.binds, assigned in the static initializer before the coverage probe is set.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public ContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] probes = (boolean[]) ContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeHolder.get();
    probes[0] = true;
  }

  public static String lazyClassKeyName;

  static {
    boolean[] probes = (boolean[]) ContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeHolder.get();
    lazyClassKeyName = "network.columba.app.viewmodel.ContactsViewModel";
    probes[1] = true;
  }

  /**
   * Stays null because nothing here assigns it; its declared type is the only direct reference to
   * ContactsViewModel in this class.
   */
  static ContactsViewModel keepFieldType;

  // Coverage probes of this class, fetched once through its probe holder.
  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    return Offline.getProbes(7264251177684447886L,
        "network/columba/app/viewmodel/ContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}

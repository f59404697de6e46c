/*
 * Supplies ContactsViewModel's fully qualified name as a string, so a class-keyed map entry can be
 * matched by name instead of by a loaded Class object. The static initializer assigns the name
 * once, when this class is first initialized. The static block and the constructor each mark their
 * own coverage slot.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * This class provides a String key for the public type.
 */
public final class ContactsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContactsViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] $jacocoInit = (boolean[]) ContactsViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    lazyClassKeyName = "network.columba.app.viewmodel.ContactsViewModel";
    $jacocoInit[1] = true;
  }

  public ContactsViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] $jacocoInit = (boolean[]) ContactsViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    $jacocoInit[0] = true;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(-114512634511939576L,
        "network/columba/app/viewmodel/ContactsViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}

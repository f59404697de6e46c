/*
 * Stores the fully qualified name of InterfaceManagementViewModel as a string for the KeyModule
 * key-set entry, set in the static initializer, and records coverage probes for class loading and
 * construction.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class InterfaceManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InterfaceManagementViewModel keepFieldType;

  public static String lazyClassKeyName;

    static {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey_Probes.get();
        // The name is a string literal rather than a Class reference, so reading it does not load
        // InterfaceManagementViewModel.
        lazyClassKeyName = "network.columba.app.viewmodel.InterfaceManagementViewModel";
        probes[1] = true;
    }

    public InterfaceManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey_Probes.get();
        probes[0] = true;
    }

    /**
     * Fetches the two-slot probe array: slot 0 for the constructor and slot 1 for the static
     * initializer.
     */
    public static boolean[] $jacocoInit(java.lang.Object obj, java.lang.String str, java.lang.Class cls) {
        return Offline.getProbes(-8336236296067796631L, "network/columba/app/viewmodel/InterfaceManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
    }
}

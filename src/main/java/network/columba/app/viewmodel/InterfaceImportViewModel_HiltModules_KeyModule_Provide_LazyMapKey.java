/*
 * Stores the fully qualified name of InterfaceImportViewModel as a plain string in a static field,
 * set when the class loads, and records coverage probes in the static initializer and the
 * constructor.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class InterfaceImportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InterfaceImportViewModel keepFieldType;

  public static String lazyClassKeyName;

    static {
        boolean[] probes = (boolean[]) InterfaceImportViewModel_HiltModules_KeyModule_Provide_LazyMapKey_Probes.get();
        // A string literal is used instead of a Class object, so reading the key does not force
        // InterfaceImportViewModel to load.
        lazyClassKeyName = "network.columba.app.viewmodel.InterfaceImportViewModel";
        // Probe 1 records the static initializer; probe 0 is set by the constructor, so the array
        // needs two slots.
        probes[1] = true;
    }

    public InterfaceImportViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
        boolean[] probes = (boolean[]) InterfaceImportViewModel_HiltModules_KeyModule_Provide_LazyMapKey_Probes.get();
        probes[0] = true;
    }

    /**
     * Asks the coverage runtime for this class's two-slot probe array using a fixed long constant
     * and the slash-separated class name; the Probes holder calls it and caches the result.
     */
    public static boolean[] $jacocoInit(java.lang.Object obj, java.lang.String str, java.lang.Class cls) {
        return Offline.getProbes(8247746395037273521L, "network/columba/app/viewmodel/InterfaceImportViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
    }
}

/*
 * Holds the fully qualified name of ThemeManagementViewModel as a string for the KeyModule lazy
 * class key, while keepFieldType refers to the class by type. The static initializer and the
 * constructor each mark a probe.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ThemeManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ThemeManagementViewModel keepFieldType;

  public static String lazyClassKeyName;

    static {
        boolean[] probes = (boolean[]) ThemeManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
        // This is a string literal, so setting it does not require ThemeManagementViewModel to be
        // loaded.
        lazyClassKeyName = "network.columba.app.viewmodel.ThemeManagementViewModel";
        probes[1] = true;
    }

  public ThemeManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] probes = (boolean[]) ThemeManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    probes[0] = true;
  }

  // Fetches the JaCoCo coverage probes for this class.
  public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
    // Asks for two probes: index 1 is set by the static initializer and index 0 by the
    // constructor.
    return Offline.getProbes(-6349419077295025445L,
        "network/columba/app/viewmodel/ThemeManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}

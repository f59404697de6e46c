/*
 * Holds the fully qualified name of ThemeEditorViewModel as a string for a Dagger lazy class key,
 * while keepFieldType refers to the class by type. The static initializer and the constructor each
 * mark a JaCoCo probe.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ThemeEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ThemeEditorViewModel keepFieldType;

  public static String lazyClassKeyName;

    static {
        boolean[] probes = (boolean[]) ThemeEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
        // This is a string literal, so setting it does not require ThemeEditorViewModel to be
        // loaded.
        lazyClassKeyName = "network.columba.app.viewmodel.ThemeEditorViewModel";
        probes[1] = true;
    }

  public ThemeEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    boolean[] probes = (boolean[]) ThemeEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.get();
    probes[0] = true;
  }

  // Fetches the JaCoCo coverage probes for this class.
  public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
    // Asks for two probes: index 1 is set by the static initializer and index 0 by the
    // constructor.
    return Offline.getProbes(-3460285167327121835L,
        "network/columba/app/viewmodel/ThemeEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey", 2);
  }
}

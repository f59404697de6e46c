/*
 * Holds the fully qualified name of ThemeEditorViewModel as a string for the lazy class key of the
 * binds binding, set once in the static initializer, plus a field typed as that view model.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Holds the lazy class key name for the "binds" binding.
 */
public final class ThemeEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Its declared type ties this class to ThemeEditorViewModel; nothing in this class assigns it,
   * so it holds null.
   */
  static ThemeEditorViewModel keepFieldType;

  public static String lazyClassKeyName;

  static {
    boolean[] probes = (boolean[]) ThemeEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    // Must stay equal to the view model's fully qualified name, since the key is matched as a
    // string rather than as a Class object.
    lazyClassKeyName = "network.columba.app.viewmodel.ThemeEditorViewModel";
    probes[1] = true;
  }

  public ThemeEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    boolean[] probes = (boolean[]) ThemeEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.get();
    probes[0] = true;
  }

  public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
    return Offline.getProbes(7166985265317314086L,
        "network/columba/app/viewmodel/ThemeEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
  }
}

package network.columba.app.viewmodel;

/**
 * The name string must stay equal to the view model's fully qualified class name, because the lazy
 * key is matched by that name.
 */
public final class InterfaceStatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the map key class
  static InterfaceStatsViewModel keepFieldType;

  // Fully qualified name of the map key class
  public static String lazyClassKeyName = "network.columba.app.viewmodel.InterfaceStatsViewModel";

  public InterfaceStatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}

package network.columba.app.viewmodel;

public final class NewCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Must stay the binary name of NewCallViewModel: the map key is matched on this string.
  public static String lazyClassKeyName = "network.columba.app.viewmodel.NewCallViewModel";

  static NewCallViewModel keepFieldType;
}

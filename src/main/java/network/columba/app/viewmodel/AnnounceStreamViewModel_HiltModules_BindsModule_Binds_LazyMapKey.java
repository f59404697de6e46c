package network.columba.app.viewmodel;

public final class AnnounceStreamViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Must stay the binary name of AnnounceStreamViewModel: the map key is matched on this string.
  public static String lazyClassKeyName = "network.columba.app.viewmodel.AnnounceStreamViewModel";

  static AnnounceStreamViewModel keepFieldType;
}

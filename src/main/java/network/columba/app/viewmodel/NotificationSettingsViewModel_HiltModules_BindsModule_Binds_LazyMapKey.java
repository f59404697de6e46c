package network.columba.app.viewmodel;

public final class NotificationSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Must stay the binary name of NotificationSettingsViewModel: the map key is matched on this string.
  public static String lazyClassKeyName = "network.columba.app.viewmodel.NotificationSettingsViewModel";

  static NotificationSettingsViewModel keepFieldType;
}

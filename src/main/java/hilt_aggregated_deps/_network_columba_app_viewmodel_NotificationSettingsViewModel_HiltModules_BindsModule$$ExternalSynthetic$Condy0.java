/*
 * Lazily obtains the probe array of the matching BindsModule class via its $jacocoInit and caches
 * it for every later call. The volatile flag and the class lock together keep concurrent first
 * calls down to one fetch.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0 {
  private static Object $;

  private static volatile boolean probes;

  // Loads the probe array once and caches it.
  public static Object get() {
    if (!_network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes) {
      synchronized (_network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.class) {
        if (!_network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes) {
          // Only one thread reaches this line, because the others wait on the lock and then see
          // the flag already set.
          _network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.$ = _network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
          // This volatile write comes after the assignment, so readers who see true never get the
          // field's initial null.
          _network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes = true;
        }
      }
    }
    return _network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.$;
  }
}

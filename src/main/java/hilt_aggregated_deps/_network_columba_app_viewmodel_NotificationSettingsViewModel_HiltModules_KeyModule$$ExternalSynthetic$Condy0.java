/*
 * Supplies the matching KeyModule class with its coverage probe array, fetched once through that
 * class's $jacocoInit and then cached. The module constructor casts the returned Object to
 * boolean[] and sets entry 0.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0 {
  private static Object $;

  private static volatile boolean probes;

  // Loads the probe array once and caches it.
  public static Object get() {
    // On the fast path the lock is skipped whenever the flag is already true.
    if (!_network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes) {
      synchronized (_network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.class) {
        // This second check stops a thread that blocked on the lock from overwriting the cache
        // that another thread just filled.
        if (!_network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes) {
          _network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.$ = _network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          _network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes = true;
        }
      }
    }
    return _network_columba_app_viewmodel_NotificationSettingsViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.$;
  }
}

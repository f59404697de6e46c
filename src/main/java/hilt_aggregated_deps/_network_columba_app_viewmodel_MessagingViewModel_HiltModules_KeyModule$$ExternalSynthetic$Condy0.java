/*
 * Fetches the coverage probe array of the matching KeyModule class once, through that class's
 * $jacocoInit, and keeps it in a static field. That class's constructor casts the result to
 * boolean[] and sets entry 0.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_MessagingViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0 {
  private static Object $;

  private static volatile boolean probes;

  // Loads the probe array once and caches it.
  public static Object get() {
    if (!_network_columba_app_viewmodel_MessagingViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes) {
      synchronized (_network_columba_app_viewmodel_MessagingViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.class) {
        if (!_network_columba_app_viewmodel_MessagingViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes) {
          // The array is stored before the volatile flag is set, so any thread that reads the flag
          // as true also sees this array.
          _network_columba_app_viewmodel_MessagingViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.$ = _network_columba_app_viewmodel_MessagingViewModel_HiltModules_KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          _network_columba_app_viewmodel_MessagingViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes = true;
        }
      }
    }
    return _network_columba_app_viewmodel_MessagingViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.$;
  }
}

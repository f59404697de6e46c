/*
 * Holds the probe array for the matching KeyModule class, filling it on the first get call through
 * that class's $jacocoInit. Later calls return the stored reference, which the module constructor
 * treats as boolean[].
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_NewCallViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0 {
  /**
   * The cached array is not volatile itself. Its visibility to other threads depends on being
   * written before the volatile probes flag.
   */
  private static Object $;

  private static volatile boolean probes;

  // Loads the probe array once and caches it.
  public static Object get() {
    if (!_network_columba_app_viewmodel_NewCallViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes) {
      synchronized (_network_columba_app_viewmodel_NewCallViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.class) {
        if (!_network_columba_app_viewmodel_NewCallViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes) {
          _network_columba_app_viewmodel_NewCallViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.$ = _network_columba_app_viewmodel_NewCallViewModel_HiltModules_KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          _network_columba_app_viewmodel_NewCallViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes = true;
        }
      }
    }
    return _network_columba_app_viewmodel_NewCallViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.$;
  }
}

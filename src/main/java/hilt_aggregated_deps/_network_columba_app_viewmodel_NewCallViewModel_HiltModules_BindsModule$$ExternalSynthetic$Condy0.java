/*
 * Fetches and caches the coverage probe array of the matching BindsModule class so the lookup
 * happens once. The module's constructor casts the value to boolean[] and flags its single probe
 * at index 0.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_NewCallViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0 {
  private static Object $;

  /**
   * This guard is read without the lock and becomes true only after $ already holds the fetched
   * array.
   */
  private static volatile boolean probes;

  // Loads the probe array once and caches it.
  public static Object get() {
    if (!_network_columba_app_viewmodel_NewCallViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes) {
      synchronized (_network_columba_app_viewmodel_NewCallViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.class) {
        if (!_network_columba_app_viewmodel_NewCallViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes) {
          _network_columba_app_viewmodel_NewCallViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.$ = _network_columba_app_viewmodel_NewCallViewModel_HiltModules_BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
          _network_columba_app_viewmodel_NewCallViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes = true;
        }
      }
    }
    return _network_columba_app_viewmodel_NewCallViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.$;
  }
}

/*
 * Provides the matching KeyModule class with its coverage probe array, fetching it through that
 * class's $jacocoInit only on first use. The module constructor reads the result as a boolean[]
 * and marks entry 0.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0 {
  private static Object $;

  private static volatile boolean probes;

  // Loads the probe array once and caches it.
  public static Object get() {
    if (!_network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes) {
      synchronized (_network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.class) {
        if (!_network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes) {
          _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.$ = _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes = true;
        }
      }
    }
    // Returns the cached reference typed as Object, so callers must cast it. Once the flag is true
    // the field is never reassigned, so every later call yields the same array.
    return _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.$;
  }
}

/*
 * Lazily loads and holds the probe array of the matching BindsModule class, using double-checked
 * locking on a volatile flag. Callers receive an Object that the module constructor casts to
 * boolean[] before setting index 0.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0 {
  private static Object $;

  private static volatile boolean probes;

  // Loads the probe array once and caches it.
  public static Object get() {
    if (!_network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes) {
      synchronized (_network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.class) {
        if (!_network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes) {
          _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.$ = _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
          // The flag is set last. If it were set before the assignment above, another thread could
          // pass the unlocked check and return null.
          _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes = true;
        }
      }
    }
    return _network_columba_app_viewmodel_NewCallPickerViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.$;
  }
}

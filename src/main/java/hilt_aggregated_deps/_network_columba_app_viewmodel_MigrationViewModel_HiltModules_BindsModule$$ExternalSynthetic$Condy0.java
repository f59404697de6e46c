/*
 * Lazily gets the probe array of the matching BindsModule class from its $jacocoInit and caches it
 * for all later calls. The module constructor casts each result to boolean[] and marks probe 0 as
 * hit.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_MigrationViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0 {
  private static Object $;

  private static volatile boolean probes;

  // Loads the probe array once and caches it.
  public static Object get() {
    // This check runs without the lock, so calls after the first skip synchronization. Only the
    // flag is volatile, and writing it is what publishes the cached value.
    if (!_network_columba_app_viewmodel_MigrationViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes) {
      synchronized (_network_columba_app_viewmodel_MigrationViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.class) {
        if (!_network_columba_app_viewmodel_MigrationViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes) {
          _network_columba_app_viewmodel_MigrationViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.$ = _network_columba_app_viewmodel_MigrationViewModel_HiltModules_BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
          _network_columba_app_viewmodel_MigrationViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes = true;
        }
      }
    }
    return _network_columba_app_viewmodel_MigrationViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.$;
  }
}

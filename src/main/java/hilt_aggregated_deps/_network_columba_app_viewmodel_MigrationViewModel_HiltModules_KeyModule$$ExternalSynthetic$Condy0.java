/*
 * Caches the coverage probe array that the matching KeyModule class obtains from the JaCoCo
 * runtime. The lock and flag make sure only one fetch happens even when several threads call get
 * together.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_MigrationViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0 {
  private static Object $;

  private static volatile boolean probes;

  // Loads the probe array once and caches it.
  public static Object get() {
    if (!_network_columba_app_viewmodel_MigrationViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes) {
      synchronized (_network_columba_app_viewmodel_MigrationViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.class) {
        // The flag is checked again under the class lock, so a thread that waited while another
        // filled the cache does not fetch the array a second time.
        if (!_network_columba_app_viewmodel_MigrationViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes) {
          _network_columba_app_viewmodel_MigrationViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.$ = _network_columba_app_viewmodel_MigrationViewModel_HiltModules_KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          _network_columba_app_viewmodel_MigrationViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes = true;
        }
      }
    }
    return _network_columba_app_viewmodel_MigrationViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.$;
  }
}

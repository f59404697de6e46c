/*
 * Obtains the probe array of the matching BindsModule class on first use through that class's
 * $jacocoInit and caches it. The lock and volatile flag keep concurrent callers to one fetch, and
 * the module constructor casts the result to boolean[] before marking entry 0.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0 {
  private static Object $;

  private static volatile boolean probes;

  // Loads the probe array once and caches it.
  public static Object get() {
    // This unlocked read of the volatile flag keeps every call after initialization free of
    // synchronization.
    if (!_network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes) {
      synchronized (_network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.class) {
        if (!_network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes) {
          _network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.$ = _network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
          // Setting the flag after the assignment publishes the array to threads that never take
          // the lock.
          _network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.probes = true;
        }
      }
    }
    return _network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_BindsModule$$ExternalSynthetic$Condy0.$;
  }
}

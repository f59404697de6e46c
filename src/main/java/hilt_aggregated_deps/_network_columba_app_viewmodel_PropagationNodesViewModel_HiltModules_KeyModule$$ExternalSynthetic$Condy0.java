/*
 * Gives the matching KeyModule class its coverage probe array, fetched once through that class's
 * $jacocoInit and then reused. The module constructor casts the cached Object to boolean[] and
 * sets index 0.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0 {
  private static Object $;

  private static volatile boolean probes;

  // Loads the probe array once and caches it.
  public static Object get() {
    if (!_network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes) {
      synchronized (_network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.class) {
        // Rechecking under the lock prevents a second fetch by a thread that waited while the
        // first one finished.
        if (!_network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes) {
          _network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.$ = _network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          _network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.probes = true;
        }
      }
    }
    // The returned value is never null once the flag is seen as true.
    return _network_columba_app_viewmodel_PropagationNodesViewModel_HiltModules_KeyModule$$ExternalSynthetic$Condy0.$;
  }
}

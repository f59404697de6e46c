/*
 * Lazily obtains the probe array for its paired class and caches it, so all constructions of that
 * class share one array.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_BlockedUsersViewModel_HiltModules_KeyModuleProbeHolder
 {
  private static Object probes;
  
  private static volatile boolean initialized;
  
  // Fetches the module's coverage probes once, on first use.
  public static Object get() {
    if (!initialized) {
      synchronized (_network_columba_app_viewmodel_BlockedUsersViewModel_HiltModules_KeyModuleProbeHolder.class) {
        if (!initialized) {
          probes = _network_columba_app_viewmodel_BlockedUsersViewModel_HiltModules_KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
	  // Writing the flag after the array keeps other threads from reading probes before it is set.
	  initialized = true;
        }
      }
    }
    return probes;
  }
}

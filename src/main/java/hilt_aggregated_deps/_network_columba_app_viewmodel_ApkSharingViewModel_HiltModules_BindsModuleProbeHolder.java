/*
 * Supplies its paired class with one cached probe array, calling that class's $jacocoInit on the
 * first request only and returning the stored result afterwards.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_ApkSharingViewModel_HiltModules_BindsModuleProbeHolder
 {
  private static Object probes;
  
  private static volatile boolean initialized;
  
  // Fetches the module's coverage probes once, on first use.
  public static Object get() {
    if (!initialized) {
      synchronized (_network_columba_app_viewmodel_ApkSharingViewModel_HiltModules_BindsModuleProbeHolder.class) {
        if (!initialized) {
          probes = _network_columba_app_viewmodel_ApkSharingViewModel_HiltModules_BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
	  // The flag is written after probes is assigned, so a reader that sees it as true also sees
	  // the array.
	  initialized = true;
        }
      }
    }
    return probes;
  }
}

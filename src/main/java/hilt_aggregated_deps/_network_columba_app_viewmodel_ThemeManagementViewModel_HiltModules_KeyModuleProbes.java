/*
 * Caches the probe array for its companion class, fetched once on the first get() call using
 * double-checked locking.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_ThemeManagementViewModel_HiltModules_KeyModuleProbes {
  private static Object value;

  private static volatile boolean initialized = false;

  public static Object get() {
    if(!initialized) {
      synchronized (_network_columba_app_viewmodel_ThemeManagementViewModel_HiltModules_KeyModuleProbes.class) {
        if(!initialized) {
          value = _network_columba_app_viewmodel_ThemeManagementViewModel_HiltModules_KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          // The flag is set after value is stored, so its volatile write publishes value and
          // readers never see null.
          initialized = true;
        }
      }
    }
    return value;
  }
}

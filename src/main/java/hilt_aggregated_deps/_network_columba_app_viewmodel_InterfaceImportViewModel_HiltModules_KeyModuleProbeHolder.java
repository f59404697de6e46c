/*
 * Loads the key module's probe array on first request and returns the same array thereafter.
 */
package hilt_aggregated_deps;

/**
 * Lazily fetches and caches the coverage probe array of the key module.
 */
public final class _network_columba_app_viewmodel_InterfaceImportViewModel_HiltModules_KeyModuleProbeHolder {
  private static Object value;
  /**
   * Volatile so the unlocked first check sees a true written by another thread, along with the
   * array stored before it.
   */
  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (_network_columba_app_viewmodel_InterfaceImportViewModel_HiltModules_KeyModuleProbeHolder.class) {
        if (!initialized) {
          value = _network_columba_app_viewmodel_InterfaceImportViewModel_HiltModules_KeyModule.$jacocoInit(null,
              "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return value;
  }
}

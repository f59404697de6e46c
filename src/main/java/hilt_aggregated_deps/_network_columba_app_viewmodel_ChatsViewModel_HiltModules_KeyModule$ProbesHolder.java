/*
 * Fetches the matching KeyModule's coverage probe array once and returns that cached array
 * afterwards.
 */
package hilt_aggregated_deps;

public final class _network_columba_app_viewmodel_ChatsViewModel_HiltModules_KeyModule$ProbesHolder {
  private static Object value;

  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
		synchronized(_network_columba_app_viewmodel_ChatsViewModel_HiltModules_KeyModule$ProbesHolder.class) {
		   if (!initialized) {
              // Guarded by the second check, so concurrent first callers trigger one fetch between
              // them.
              value = (Object)_network_columba_app_viewmodel_ChatsViewModel_HiltModules_KeyModule.$jacocoInit(null,"$jacocoData",Object.class);
              initialized = true;
		   }
	    }
    }

    return value;
  }
}

/*
 * Fetches the probe array for ChatsViewModel_HiltModules.KeyModule only once and caches it for its
 * constructor and provide().
 */
package network.columba.app.viewmodel;

public final class ChatsViewModel_HiltModules_KeyModuleProbes {
  private static Object data;
  private static volatile boolean initialized;

  public static Object get() {
    // double-checked lazy initialization of the probe array
    if (!initialized) {
      synchronized(ChatsViewModel_HiltModules_KeyModuleProbes.class) {
        // Checked again under the lock so that only one thread calls $jacocoInit.
        if (!initialized) {
        	data = ChatsViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
        	initialized = true;
        }
      }
    }
    return data;
  }
}

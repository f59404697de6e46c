/*
 * Fetches the probe array for ChatsViewModel_HiltModules only once and caches it for the private
 * constructor.
 */
package network.columba.app.viewmodel;

public final class ChatsViewModel_HiltModulesProbes {
  private static Object data;
  private static volatile boolean initialized;

  public static Object get() {
    // double-checked lazy initialization of the probe array
    if (!initialized) {
      synchronized(ChatsViewModel_HiltModulesProbes.class) {
        if (!initialized) {
        	// Assigned before initialized is set, so the volatile write publishes data to other
        	// threads.
        	data = ChatsViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
        	initialized = true;
        }
      }
    }
    return data;
  }
}

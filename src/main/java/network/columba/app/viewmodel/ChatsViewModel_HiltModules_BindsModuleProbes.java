/*
 * Fetches the probe array for ChatsViewModel_HiltModules.BindsModule only once and caches it for
 * that module's constructor.
 */
package network.columba.app.viewmodel;

public final class ChatsViewModel_HiltModules_BindsModuleProbes {
  private static Object data;
  private static volatile boolean initialized;

  public static Object get() {
    // double-checked lazy initialization of the probe array
    if (!initialized) {
      synchronized(ChatsViewModel_HiltModules_BindsModuleProbes.class) {
        // The recheck under the lock stops a second thread from replacing an array that another
        // thread has already stored.
        if (!initialized) {
        	data = ChatsViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
        	initialized = true;
        }
      }
    }
    return data;
  }
}

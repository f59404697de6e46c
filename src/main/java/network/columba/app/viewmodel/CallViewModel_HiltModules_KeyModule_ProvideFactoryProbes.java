/*
 * Fetches the probe array for CallViewModel_HiltModules_KeyModule_ProvideFactory only once and
 * caches it, so every method of that class writes to the same array.
 */
package network.columba.app.viewmodel;

public final class CallViewModel_HiltModules_KeyModule_ProvideFactoryProbes {
  private static Object data;
  /**
   * Volatile so that a thread reading true also sees the data written before it.
   */
  private static volatile boolean initialized;

  public static Object get() {
    // double-checked lazy initialization of the probe array
    if (!initialized) {
      synchronized(CallViewModel_HiltModules_KeyModule_ProvideFactoryProbes.class) {
        if (!initialized) {
        	data = CallViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
        	initialized = true;
        }
      }
    }
    return data;
  }
}

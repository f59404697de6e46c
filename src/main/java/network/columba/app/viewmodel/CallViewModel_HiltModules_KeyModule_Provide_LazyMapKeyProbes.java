/*
 * Fetches the probe array for CallViewModel_HiltModules_KeyModule_Provide_LazyMapKey only once and
 * caches it for its static initializer and constructor.
 */
package network.columba.app.viewmodel;

public final class CallViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes {
  private static Object data;
  private static volatile boolean initialized;

  public static Object get() {
    // double-checked lazy initialization of the probe array
    if (!initialized) {
      synchronized(CallViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.class) {
        if (!initialized) {
        	// data is written before initialized is set, so a thread that sees initialized as true
        	// also sees data.
        	data = CallViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
        	initialized = true;
        }
      }
    }
    return data;
  }
}

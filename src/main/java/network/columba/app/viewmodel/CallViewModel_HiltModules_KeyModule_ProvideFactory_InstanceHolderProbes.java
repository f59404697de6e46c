/*
 * Fetches the probe array for the InstanceHolder nested in
 * CallViewModel_HiltModules_KeyModule_ProvideFactory only once and caches it, so its constructor
 * and static initializer share it.
 */
package network.columba.app.viewmodel;

public final class CallViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes {
  private static Object data;
  private static volatile boolean initialized;

  public static Object get() {
    // double-checked lazy initialization of the probe array
    if (!initialized) {
      synchronized(CallViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.class) {
        // The second check inside the lock stops two threads that both passed the outer test from
        // calling $jacocoInit twice.
        if (!initialized) {
        	data = CallViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
        	initialized = true;
        }
      }
    }
    return data;
  }
}

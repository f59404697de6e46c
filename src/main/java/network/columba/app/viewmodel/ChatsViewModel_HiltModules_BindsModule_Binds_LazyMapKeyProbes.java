/*
 * Fetches the probe array for ChatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey only once
 * and caches it for that class's initializer and constructor.
 */
package network.columba.app.viewmodel;

public final class ChatsViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes {
  private static Object data;
  private static volatile boolean initialized;

  public static Object get() {
    // double-checked lazy initialization of the probe array
    if (!initialized) {
      synchronized(ChatsViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.class) {
        if (!initialized) {
        	// data is written before initialized is set, so a thread that sees initialized as true
        	// also sees data.
        	data = ChatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
        	initialized = true;
        }
      }
    }
    return data;
  }
}

/*
 * Fetches the probe array for ChatsViewModel_Factory only once and caches it for all its methods.
 */
package network.columba.app.viewmodel;

public final class ChatsViewModel_FactoryProbes {
  private static Object data;
  /**
   * Volatile, so the unlocked first check is enough on later calls and no lock is taken.
   */
  private static volatile boolean initialized;

  public static Object get() {
    // double-checked lazy initialization of the probe array
    if (!initialized) {
      synchronized(ChatsViewModel_FactoryProbes.class) {
        if (!initialized) {
        	data = ChatsViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
        	initialized = true;
        }
      }
    }
    return data;
  }
}

/*
 * Lazily loads and caches the five-slot probe array used by every method of
 * IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactory.
 */
package network.columba.app.viewmodel;

public final class IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactoryProbes {
  private static Object data;

  private static volatile boolean ready;

  // Loads the coverage probe array once, on first use.
  public static Object get() {
    if (!ready) {
      synchronized(IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactoryProbes.class) {
        if (!ready) {
          // If $jacocoInit throws, ready stays false and the next call tries again.
          data = (Object) IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
          ready = true;
        }
      }
    }
    return data;
  }
}

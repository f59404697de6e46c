/*
 * Lazily fetches the one-slot probe array for the outer IdentityUnlockViewModel_HiltModules class.
 * Once loaded, it returns the cached array without locking.
 */
package network.columba.app.viewmodel;

public final class IdentityUnlockViewModel_HiltModulesProbes {
  private static Object data;

  private static volatile boolean ready;

  // Loads the coverage probe array once, on first use.
  public static Object get() {
    if (!ready) {
      synchronized(IdentityUnlockViewModel_HiltModulesProbes.class) {
        if (!ready) {
          data = (Object) IdentityUnlockViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
          ready = true;
        }
      }
    }
    return data;
  }
}

/*
 * Caches the two-slot probe array for IdentityUnlockViewModel_HiltModules.KeyModule. The re-check
 * inside the lock means $jacocoInit runs once even when threads race.
 */
package network.columba.app.viewmodel;

public final class IdentityUnlockViewModel_HiltModulesKeyModuleProbes {
  private static Object data;

  private static volatile boolean ready;

  // Loads the coverage probe array once, on first use.
  public static Object get() {
    if (!ready) {
      synchronized(IdentityUnlockViewModel_HiltModulesKeyModuleProbes.class) {
        if (!ready) {
          data = (Object) IdentityUnlockViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          ready = true;
        }
      }
    }
    return data;
  }
}

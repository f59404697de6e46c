/*
 * Loads the one-slot probe array for IdentityUnlockViewModel_HiltModules.BindsModule on the first
 * call. Later calls skip the lock because the volatile ready flag has been set.
 */
package network.columba.app.viewmodel;

public final class IdentityUnlockViewModel_HiltModulesBindsModuleProbes {
  private static Object data;

  private static volatile boolean ready;

  // Loads the coverage probe array once, on first use.
  public static Object get() {
    if (!ready) {
      synchronized(IdentityUnlockViewModel_HiltModulesBindsModuleProbes.class) {
        if (!ready) {
          data = (Object) IdentityUnlockViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
          ready = true;
        }
      }
    }
    return data;
  }
}

/*
 * Caches the two-slot probe array for ProvideFactory.InstanceHolder with double-checked locking on
 * a volatile flag. Later calls read data without locking.
 */
package network.columba.app.viewmodel;

public final class IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes {
  private static Object data;

  private static volatile boolean ready;

  // Loads the coverage probe array once, on first use.
  public static Object get() {
    if (!ready) {
      synchronized(IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes.class) {
        if (!ready) {
          data = (Object) IdentityManagerViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
          // ready is written after data, and the write to ready is volatile, so a thread that sees
          // it as true also sees the stored array.
          ready = true;
        }
      }
    }
    return data;
  }
}

/*
 * Caches the coverage probe array for the BindsModule lazy map key class with double-checked
 * locking. After the first load, calls return data without taking the lock.
 */
package network.columba.app.viewmodel;

public final class IdentityManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes {
  private static Object data;

  private static volatile boolean ready;

  // Loads the coverage probe array once, on first use.
  public static Object get() {
    if (!ready) {
      synchronized(IdentityManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.class) {
        if (!ready) {
          // The second check inside the lock stops two racing threads from both calling
          // $jacocoInit.
          data = (Object) IdentityManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
          ready = true;
        }
      }
    }
    return data;
  }
}

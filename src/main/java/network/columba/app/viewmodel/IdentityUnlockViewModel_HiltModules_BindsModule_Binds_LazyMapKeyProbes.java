/*
 * Caches this lazy map key class's two-slot coverage probe array using double-checked locking. The
 * volatile flag is written after data, so readers that see ready also see the array.
 */
package network.columba.app.viewmodel;

public final class IdentityUnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes {
  private static Object data;

  private static volatile boolean ready;

  // Loads the coverage probe array once, on first use.
  public static Object get() {
    if (!ready) {
      synchronized(IdentityUnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.class) {
        if (!ready) {
          data = (Object) IdentityUnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
          ready = true;
        }
      }
    }
    return data;
  }
}

/*
 * Caches the five-slot coverage probe array for IdentityUnlockViewModel_Factory with
 * double-checked locking on a volatile flag, so the array loads at most once after a successful
 * call.
 */
package network.columba.app.viewmodel;

public final class IdentityUnlockViewModel_FactoryProbes {
  private static Object data;

  private static volatile boolean ready;

  // Loads the coverage probe array once, on first use.
  public static Object get() {
    if (!ready) {
      synchronized(IdentityUnlockViewModel_FactoryProbes.class) {
        if (!ready) {
          data = (Object) IdentityUnlockViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          ready = true;
        }
      }
    }
    return data;
  }
}

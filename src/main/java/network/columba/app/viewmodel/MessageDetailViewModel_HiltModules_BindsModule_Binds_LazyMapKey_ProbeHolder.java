/*
 * Fetches the probe array once with double-checked locking. The volatile flag lets later callers
 * return without taking the lock. The second check inside the lock keeps two racing threads from
 * both fetching the array.
 */
package network.columba.app.viewmodel;

// Lazily fetches and caches the coverage probe array of MessageDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.
public final class MessageDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeHolder {
  public static Object get() {
    if (INITIALIZED) return CONST;
    synchronized (MessageDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeHolder.class) {
      if (INITIALIZED) return CONST;
      CONST = (java.lang.Object) MessageDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
      // The flag is set only after CONST is written, so a thread that reads true through the
      // volatile read also sees the array.
      INITIALIZED = true;
      return CONST;
    }
  }

  private static Object CONST;

  private static volatile boolean INITIALIZED;
}

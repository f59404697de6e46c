/*
 * Lazily obtains and caches the coverage probe array that the BindsModule lazy-map-key class's
 * static initializer and constructor use.
 */
package network.columba.app.viewmodel;

public final class BlockedUsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey$ProbeHolder {
  private static Object $jacocoStaticData;

  private static volatile boolean initialized;

  // Fetches the coverage probe array once and caches it.
  public static Object get() {
    // Fast path: once initialized is true, calls return the cached array without taking the lock.
    if (!initialized) {
      synchronized (BlockedUsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey$ProbeHolder.class) {
        if (!initialized) {
          $jacocoStaticData = (Object) BlockedUsersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoStaticData;
  }
}

/*
 * Caches the coverage probe array that every method of the KeyModule provide factory shares,
 * fetched on the first call.
 */
package network.columba.app.viewmodel;

public final class BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory$ProbeHolder {
  private static Object $jacocoStaticData;

  private static volatile boolean initialized;

  // Fetches the coverage probe array once and caches it.
  public static Object get() {
    if (!initialized) {
      synchronized (BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory$ProbeHolder.class) {
        if (!initialized) {
          // Every later caller gets this same array, so probe slots 0 to 4 set by the factory
          // methods accumulate in it.
          $jacocoStaticData = (Object) BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoStaticData;
  }
}

/*
 * Lazily fetches and caches the coverage probe array of the KeyModule lazy-map-key class.
 */
package network.columba.app.viewmodel;

public final class BlockedUsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey$ProbeHolder {
  private static Object $jacocoStaticData;

  private static volatile boolean initialized;

  // Fetches the coverage probe array once and caches it.
  public static Object get() {
    // Double-checked: it locks only while uninitialized, then checks again so that concurrent
    // first callers fetch the array once.
    if (!initialized) {
      synchronized (BlockedUsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey$ProbeHolder.class) {
        if (!initialized) {
          $jacocoStaticData = (Object) BlockedUsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoStaticData;
  }
}

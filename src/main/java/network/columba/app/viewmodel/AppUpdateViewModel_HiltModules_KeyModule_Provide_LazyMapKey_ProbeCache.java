/*
 * Provides the probe array of the key-set lazy-map-key class. The first get fetches it inside a
 * synchronized block and sets the volatile flag; later calls read the cached object directly.
 */
package network.columba.app.viewmodel;

public final class AppUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeCache {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (AppUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey_ProbeCache.class) {
        if (!INITIALIZED) {
          CONST = (Object) AppUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

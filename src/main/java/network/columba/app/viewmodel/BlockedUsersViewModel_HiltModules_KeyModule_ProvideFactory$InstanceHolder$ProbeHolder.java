/*
 * Caches the coverage probe array of the factory's InstanceHolder, which both its static block and
 * its private constructor fetch.
 */
package network.columba.app.viewmodel;

public final class BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder$ProbeHolder {
  private static Object $jacocoStaticData;

  private static volatile boolean initialized;

  // Fetches the coverage probe array once and caches it.
  public static Object get() {
    // The unsynchronized check comes first, so after setup each call costs one volatile read; the
    // lock is taken only while the array is not yet set.
    if (!initialized) {
      synchronized (BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder$ProbeHolder.class) {
        if (!initialized) {
          $jacocoStaticData = (Object) BlockedUsersViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoStaticData;
  }
}

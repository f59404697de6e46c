/*
 * Lazily fetches and caches BindsModule's coverage probe array so that all of its probe writes go
 * to one shared array.
 */
package network.columba.app.viewmodel;

public final class BlockedUsersViewModel_HiltModules$BindsModule$ProbeHolder {
  private static Object $jacocoStaticData;

  /**
   * The flag is volatile and is set only after the array is stored, so a thread that reads true
   * also sees the array.
   */
  private static volatile boolean initialized;

  // Fetches the coverage probe array once and caches it.
  public static Object get() {
    if (!initialized) {
      synchronized (BlockedUsersViewModel_HiltModules$BindsModule$ProbeHolder.class) {
        if (!initialized) {
          $jacocoStaticData = (Object) BlockedUsersViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoStaticData;
  }
}

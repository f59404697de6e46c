/*
 * Caches KeyModule's coverage probe array after a single lookup that every caller shares.
 */
package network.columba.app.viewmodel;

public final class BlockedUsersViewModel_HiltModules$KeyModule$ProbeHolder {
  private static Object $jacocoStaticData;

  private static volatile boolean initialized;

  // Fetches the coverage probe array once and caches it.
  public static Object get() {
    if (!initialized) {
      // The second check under the class lock stops two threads that both saw false from each
      // fetching the array.
      synchronized (BlockedUsersViewModel_HiltModules$KeyModule$ProbeHolder.class) {
        if (!initialized) {
          $jacocoStaticData = (Object) BlockedUsersViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoStaticData;
  }
}

/*
 * Caches the coverage probe array of the outer CallDetailsViewModel_HiltModules class, fetched on
 * the first call.
 */
package network.columba.app.viewmodel;

public final class CallDetailsViewModel_HiltModules$ProbeHolder {
  private static Object $jacocoStaticData;

  private static volatile boolean initialized;

  // Fetches the coverage probe array once and caches it.
  public static Object get() {
    // The flag is checked before and after locking, so the array is fetched once and later calls
    // skip synchronization.
    if (!initialized) {
      synchronized (CallDetailsViewModel_HiltModules$ProbeHolder.class) {
        if (!initialized) {
          $jacocoStaticData = (Object) CallDetailsViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoStaticData;
  }
}

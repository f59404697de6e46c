/*
 * Holds the coverage probe array of the CallDetailsViewModel factory, fetched once and shared by
 * its constructor and all four of its methods.
 */
package network.columba.app.viewmodel;

public final class CallDetailsViewModel_Factory$ProbeHolder {
  private static Object $jacocoStaticData;

  private static volatile boolean initialized;

  // Fetches the coverage probe array once and caches it.
  public static Object get() {
    if (!initialized) {
      synchronized (CallDetailsViewModel_Factory$ProbeHolder.class) {
        if (!initialized) {
          $jacocoStaticData = (Object) CallDetailsViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          // The flag is set after the store; because it is volatile, it publishes the array to
          // threads that later skip the lock.
          initialized = true;
        }
      }
    }
    return $jacocoStaticData;
  }
}

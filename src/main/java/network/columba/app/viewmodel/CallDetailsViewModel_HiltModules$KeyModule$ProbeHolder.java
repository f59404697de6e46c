/*
 * Lazily fetches and caches the CallDetailsViewModel KeyModule's probe array, which its
 * constructor and provide method use.
 */
package network.columba.app.viewmodel;

public final class CallDetailsViewModel_HiltModules$KeyModule$ProbeHolder {
  private static Object $jacocoStaticData;

  private static volatile boolean initialized;

  // Fetches the coverage probe array once and caches it.
  public static Object get() {
    if (!initialized) {
      // The holder's class object serves as the lock, so its first-use setup is serialized.
      synchronized (CallDetailsViewModel_HiltModules$KeyModule$ProbeHolder.class) {
        if (!initialized) {
          $jacocoStaticData = (Object) CallDetailsViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoStaticData;
  }
}

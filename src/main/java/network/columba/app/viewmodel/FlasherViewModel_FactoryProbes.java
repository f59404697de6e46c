/*
 * Loads FlasherViewModel_Factory's coverage probe array once, using a volatile flag and a class
 * lock, and returns the cached array on every call.
 */
package network.columba.app.viewmodel;

/** Lazily loads and caches the coverage probes of FlasherViewModel_Factory. */
public final class FlasherViewModel_FactoryProbes {
  private static Object $jacocoData;

  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (FlasherViewModel_FactoryProbes.class) {
        if (!initialized) {
          $jacocoData = FlasherViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

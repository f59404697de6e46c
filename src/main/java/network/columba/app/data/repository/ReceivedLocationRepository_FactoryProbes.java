/*
 * Lazily loads and caches the probe array of ReceivedLocationRepository_Factory. Double-checked
 * locking with a volatile flag, written only after probes is set, means one load and a visible
 * array for every later caller.
 */
package network.columba.app.data.repository;

public final class ReceivedLocationRepository_FactoryProbes {
  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (ReceivedLocationRepository_FactoryProbes.class) {
        if (!INITIALIZED) {
          probes = (Object) ReceivedLocationRepository_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return probes;
  }

  private static Object probes;
}

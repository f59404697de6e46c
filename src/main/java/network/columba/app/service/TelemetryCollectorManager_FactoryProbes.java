/*
 * Loads the array at most once, using double-checked locking. The volatile flag is written after
 * value so readers see the array, and a failing $jacocoInit leaves the flag false so a later get
 * retries.
 */
package network.columba.app.service;

// Lazily loads the coverage probe array of TelemetryCollectorManager_Factory once.
public final class TelemetryCollectorManager_FactoryProbes {
  private static Object value;

  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (TelemetryCollectorManager_FactoryProbes.class) {
        if (!initialized) {
          value = (TelemetryCollectorManager_Factory.$jacocoInit((Object) null, "$jacocoData", Object.class));
          initialized = true;
        }
      }
    }
    return value;
  }
}

/*
 * Uses double-checked locking. The volatile flag is written after value, so a thread that reads it
 * as true also sees the array, and if $jacocoInit throws, the flag stays false and the next get
 * retries.
 */
package network.columba.app.service;

// Lazily loads the coverage probe array of LocationSharingManager_Factory once.
public final class LocationSharingManager_FactoryProbes {
  private static Object value;

  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (LocationSharingManager_FactoryProbes.class) {
        if (!initialized) {
          value = (LocationSharingManager_Factory.$jacocoInit((Object) null, "$jacocoData", Object.class));
          initialized = true;
        }
      }
    }
    return value;
  }
}

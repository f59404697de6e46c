/*
 * Holds the DraftDao factory's probe array, fetched once on first use and reused by later calls.
 */
package network.columba.app.data.di;

// Lazily loads and caches the coverage probe array of the factory.
public final class DatabaseModule_ProvideDraftDaoFactory$$ExternalSynthetic$Condy0 {
  private static Object probes;

  private static volatile boolean initialized;

  public static Object get() {
    if (! initialized) {
      synchronized (DatabaseModule_ProvideDraftDaoFactory$$ExternalSynthetic$Condy0.class) {
        if (! initialized) {
          probes = (Object) DatabaseModule_ProvideDraftDaoFactory.$jacocoInit(null, "$jacocoData", Object.class);
          // Assigned after probes, so a thread seeing this volatile flag true outside the lock
          // also sees the array.
          initialized = true;
        }
      }
    }
    return probes;
  }
}

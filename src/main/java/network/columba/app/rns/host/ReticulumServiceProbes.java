/*
 * Loads the service's shared probe array once under the class lock and returns the cached copy
 * afterwards.
 */
package network.columba.app.rns.host;

/**
 * Lazily loads and caches the coverage probes of Hilt_ReticulumService.
 */
public final class ReticulumServiceProbes {
  private static volatile boolean initialized;
  private static Object data;

  public static Object get() {
    if (!initialized) {
      synchronized (ReticulumServiceProbes.class) {
        if (!initialized) {
          data = Hilt_ReticulumService.$jacocoInit(null, "$jacocoData", Object.class);
          // Volatile flag written last, so readers that see it also see data.
          initialized = true;
        }
      }
    }
    return data;
  }
}

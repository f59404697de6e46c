/*
 * Returns the coverage probe array of StartupConfigLoader_Factory, fetching it only once and
 * sharing it behind a volatile flag and a class lock.
 */
package network.columba.app.startup;

/** Lazily loads the coverage probe array of StartupConfigLoader_Factory. */
public final class StartupConfigLoaderProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (StartupConfigLoaderProbes.class) {
        if (!INITIALIZED) {
          CONST = StartupConfigLoader_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          // CONST must be assigned before this volatile write, so readers that skip the lock never
          // see the flag set with a null array.
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

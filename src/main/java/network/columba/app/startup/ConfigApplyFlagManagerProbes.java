/*
 * Fetches the coverage probe array of ConfigApplyFlagManager_Factory once and hands the same array
 * to every caller, using a double-checked lock on this class.
 */
package network.columba.app.startup;

/** Lazily loads the coverage probe array of ConfigApplyFlagManager_Factory. */
public final class ConfigApplyFlagManagerProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (ConfigApplyFlagManagerProbes.class) {
        if (!INITIALIZED) {
          CONST = ConfigApplyFlagManager_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          // The flag is written after CONST, so a thread whose volatile read sees true also sees
          // the stored array.
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

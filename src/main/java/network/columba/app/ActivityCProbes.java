/*
 * Caches the probe array that ActivityC.$jacocoInit returns, for ActivityC's constructor;
 * INITIALIZED is volatile and written after CONST, so any reader that sees true also sees the
 * array.
 */
package network.columba.app;

public final class ActivityCProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  // Fetches the coverage probe array once, with double-checked locking.
  public static Object get() {
    if (!INITIALIZED) {
      synchronized (ActivityCProbes.class) {
        if (!INITIALIZED) {
          CONST = ColumbaApplication_HiltComponents.ActivityC.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

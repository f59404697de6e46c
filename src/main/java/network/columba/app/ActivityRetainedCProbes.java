/*
 * Caches the probe array from ActivityRetainedC.$jacocoInit so each ActivityRetainedC construction
 * reuses one array; writing volatile INITIALIZED after CONST makes CONST visible to every thread
 * that then reads true.
 */
package network.columba.app;

public final class ActivityRetainedCProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  // Fetches the coverage probe array once, with double-checked locking.
  public static Object get() {
    if (!INITIALIZED) {
      synchronized (ActivityRetainedCProbes.class) {
        if (!INITIALIZED) {
          CONST = ColumbaApplication_HiltComponents.ActivityRetainedC.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

/*
 * Caches FragmentC's probe array from FragmentC.$jacocoInit; the lock is taken only until the
 * volatile INITIALIZED, written after CONST, reads true.
 */
package network.columba.app;

public final class FragmentCProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  // Fetches the coverage probe array once, with double-checked locking.
  public static Object get() {
    if (!INITIALIZED) {
      synchronized (FragmentCProbes.class) {
        if (!INITIALIZED) {
          CONST = ColumbaApplication_HiltComponents.FragmentC.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

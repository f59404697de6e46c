/*
 * Caches ViewWithFragmentC's probe array from its $jacocoInit; writing volatile INITIALIZED after
 * CONST lets later callers skip the lock yet still see the array.
 */
package network.columba.app;

public final class ViewWithFragmentCProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  // Fetches the coverage probe array once, with double-checked locking.
  public static Object get() {
    if (!INITIALIZED) {
      synchronized (ViewWithFragmentCProbes.class) {
        if (!INITIALIZED) {
          CONST = ColumbaApplication_HiltComponents.ViewWithFragmentC.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

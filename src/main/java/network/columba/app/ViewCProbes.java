/*
 * Caches ViewC's probe array from ViewC.$jacocoInit; INITIALIZED, volatile and written after
 * CONST, guarantees readers seeing true also see the array.
 */
package network.columba.app;

public final class ViewCProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  // Fetches the coverage probe array once, with double-checked locking.
  public static Object get() {
    if (!INITIALIZED) {
      synchronized (ViewCProbes.class) {
        if (!INITIALIZED) {
          CONST = ColumbaApplication_HiltComponents.ViewC.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

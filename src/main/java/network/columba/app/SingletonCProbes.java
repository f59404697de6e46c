/*
 * Caches SingletonC's probe array for its constructor; only the first caller takes the lock, and
 * later calls return CONST after one volatile read.
 */
package network.columba.app;

public final class SingletonCProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  // Fetches the coverage probe array once, with double-checked locking.
  public static Object get() {
    if (!INITIALIZED) {
      synchronized (SingletonCProbes.class) {
        if (!INITIALIZED) {
          CONST = ColumbaApplication_HiltComponents.SingletonC.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

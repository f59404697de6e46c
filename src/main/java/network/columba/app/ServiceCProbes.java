/*
 * Caches ServiceC's probe array for its constructor; the second check inside the lock keeps two
 * racing threads from both calling ServiceC.$jacocoInit.
 */
package network.columba.app;

public final class ServiceCProbes {
  private static Object CONST;

  private static volatile boolean INITIALIZED;

  // Fetches the coverage probe array once, with double-checked locking.
  public static Object get() {
    if (!INITIALIZED) {
      synchronized (ServiceCProbes.class) {
        if (!INITIALIZED) {
          CONST = ColumbaApplication_HiltComponents.ServiceC.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

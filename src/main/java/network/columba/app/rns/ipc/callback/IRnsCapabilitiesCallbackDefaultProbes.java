/*
 * Lazily creates and caches the coverage flag array for IRnsCapabilitiesCallback.Default. The
 * volatile INITIALIZED flag, set after CONST under the lock, publishes it to other threads.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsCapabilitiesCallbackDefaultProbes {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized(IRnsCapabilitiesCallbackDefaultProbes.class) {
        if (!INITIALIZED) {
          CONST = IRnsCapabilitiesCallback.Default.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

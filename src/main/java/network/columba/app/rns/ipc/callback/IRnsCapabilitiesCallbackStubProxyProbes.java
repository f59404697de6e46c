/*
 * Supplies the Proxy's coverage flag array, built once under a lock. The volatile INITIALIZED
 * flag, written after CONST, publishes the array to other threads.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsCapabilitiesCallbackStubProxyProbes {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized(IRnsCapabilitiesCallbackStubProxyProbes.class) {
        if (!INITIALIZED) {
          CONST = IRnsCapabilitiesCallback.Stub.Proxy.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

/*
 * Supplies the Proxy's coverage flag array, initialising it once with double-checked locking.
 * Writing the volatile flag after CONST publishes the array to other threads.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsCallStateCallbackStubProxyProbes {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized(IRnsCallStateCallbackStubProxyProbes.class) {
        if (!INITIALIZED) {
          CONST = IRnsCallStateCallback.Stub.Proxy.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

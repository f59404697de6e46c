/*
 * Holds the Stub's coverage flag array, created on the first get under a lock. Later calls see
 * INITIALIZED as true and return CONST without locking.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsCallStateCallbackStubProbes {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized(IRnsCallStateCallbackStubProbes.class) {
        if (!INITIALIZED) {
          CONST = IRnsCallStateCallback.Stub.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

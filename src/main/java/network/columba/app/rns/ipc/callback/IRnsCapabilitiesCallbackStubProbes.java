/*
 * Caches the Stub's coverage flag array on the first get, taking the class lock only until
 * INITIALIZED becomes true.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsCapabilitiesCallbackStubProbes {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized(IRnsCapabilitiesCallbackStubProbes.class) {
        if (!INITIALIZED) {
          CONST = IRnsCapabilitiesCallback.Stub.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

/*
 * get caches the Stub probe array with double-checked locking. CONST is set before the volatile
 * flag, so any thread reading the flag as true also sees the array.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily loads the coverage probe array of IRnsLinkEventCallback.Stub. */
public final class IRnsLinkEventCallbackStubProbes {
private static Object CONST;
private static volatile boolean INITIALIZED;

public static Object get() {
  if (!INITIALIZED) {
    synchronized(IRnsLinkEventCallbackStubProbes.class) {
      if (!INITIALIZED) {
        CONST = IRnsLinkEventCallback.Stub.$jacocoInit(null, "$jacocoData", Object.class);
        INITIALIZED= true;
      }
    }
  }
  return CONST;
}
}

/*
 * get loads the Default probe array once, using double-checked locking. Because CONST is written
 * before the volatile INITIALIZED flag, unlocked readers that see true get the array.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily loads the coverage probe array of IRnsLinkEventCallback.Default. */
public final class IRnsLinkEventCallbackDefaultProbes {
private static Object CONST;
private static volatile boolean INITIALIZED;

public static Object get() {
  if (!INITIALIZED) {
    synchronized(IRnsLinkEventCallbackDefaultProbes.class) {
      if (!INITIALIZED) {
        CONST = IRnsLinkEventCallback.Default.$jacocoInit(null, "$jacocoData", Object.class);
        INITIALIZED= true;
      }
    }
  }
  return CONST;
}
}

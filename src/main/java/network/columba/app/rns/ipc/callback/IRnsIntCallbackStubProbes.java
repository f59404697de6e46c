/*
 * get runs Stub.$jacocoInit at most once, guarded by double-checked locking. CONST is written
 * before the volatile flag, so unlocked readers that see true also see the array.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily loads the coverage probe array of IRnsIntCallback.Stub. */
public final class IRnsIntCallbackStubProbes {
private static Object CONST;
private static volatile boolean INITIALIZED;

public static Object get() {
  if (!INITIALIZED) {
    synchronized(IRnsIntCallbackStubProbes.class) {
      if (!INITIALIZED) {
        CONST = IRnsIntCallback.Stub.$jacocoInit(null, "$jacocoData", Object.class);
        INITIALIZED= true;
      }
    }
  }
  return CONST;
}
}

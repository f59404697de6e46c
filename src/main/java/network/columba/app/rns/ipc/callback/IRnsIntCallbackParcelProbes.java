/*
 * get fetches the _Parcel probe array once under the class lock. The volatile INITIALIZED flag is
 * written after CONST, so later callers return the cached array without locking.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily loads the coverage probe array of IRnsIntCallback._Parcel. */
public final class IRnsIntCallbackParcelProbes {
private static Object CONST;
private static volatile boolean INITIALIZED;

public static Object get() {
  if (!INITIALIZED) {
    synchronized(IRnsIntCallbackParcelProbes.class) {
      if (!INITIALIZED) {
        CONST = IRnsIntCallback._Parcel.$jacocoInit(null, "$jacocoData", Object.class);
        INITIALIZED= true;
      }
    }
  }
  return CONST;
}
}

/*
 * get calls _Parcel.$jacocoInit at most once under the class lock. Later calls see the volatile
 * flag already set and return the cached CONST without locking.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily loads the coverage probe array of IRnsLinkEventCallback._Parcel. */
public final class IRnsLinkEventCallbackParcelProbes {
private static Object CONST;
private static volatile boolean INITIALIZED;

public static Object get() {
  if (!INITIALIZED) {
    synchronized(IRnsLinkEventCallbackParcelProbes.class) {
      if (!INITIALIZED) {
        CONST = IRnsLinkEventCallback._Parcel.$jacocoInit(null, "$jacocoData", Object.class);
        INITIALIZED= true;
      }
    }
  }
  return CONST;
}
}

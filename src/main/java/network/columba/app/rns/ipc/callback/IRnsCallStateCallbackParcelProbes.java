/*
 * Gives IRnsCallStateCallback._Parcel its coverage flag array, created once under a class lock.
 * The array is published through the volatile INITIALIZED flag, which is written after CONST.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsCallStateCallbackParcelProbes {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized(IRnsCallStateCallbackParcelProbes.class) {
        if (!INITIALIZED) {
          CONST = IRnsCallStateCallback._Parcel.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

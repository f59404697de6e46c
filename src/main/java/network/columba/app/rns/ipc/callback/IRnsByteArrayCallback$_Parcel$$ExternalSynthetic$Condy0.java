/*
 * Fetches the coverage probe array of IRnsByteArrayCallback._Parcel on the first call and returns
 * that same array on every later call.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily initialized holder of the coverage probe array. */
public final class IRnsByteArrayCallback$_Parcel$$ExternalSynthetic$Condy0 {
  private static Object CONST;
  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (IRnsByteArrayCallback$_Parcel$$ExternalSynthetic$Condy0.class) {
        if (!INITIALIZED) {
          CONST =
              IRnsByteArrayCallback._Parcel.$jacocoInit(
                  null, "$jacocoData", java.lang.Object.class);
          // Set only after CONST is written, so a thread that reads true from this volatile flag
          // also sees CONST.
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

/*
 * Provides the coverage flag array for IRnsCapabilitiesCallback._Parcel, built once with
 * double-checked locking. Writing the volatile flag after CONST makes the array visible.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsCapabilitiesCallbackParcelProbes {
  private static volatile boolean INITIALIZED;

  private static Object CONST;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized(IRnsCapabilitiesCallbackParcelProbes.class) {
        if (!INITIALIZED) {
          CONST = IRnsCapabilitiesCallback._Parcel.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return CONST;
  }
}

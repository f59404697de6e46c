/*
 * Lazily builds and caches the coverage probe array of IRnsMessageCallback._Parcel, which its
 * constructor and both marshalling helpers then share.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsMessageCallbackParcelProbes {
  private static Object value;

  private static volatile boolean initialized;

  public static Object get() {
    // The lock is taken only before the first build, and the volatile flag makes value visible
    // once it reads true.
    if (!initialized) {
      synchronized (IRnsMessageCallbackParcelProbes.class) {
        if (!initialized) {
          value =
              ((Object)
                  IRnsMessageCallback._Parcel.$jacocoInit(null, "$jacocoData", Object.class));
          initialized = true;
        }
      }
    }
    return value;
  }
}

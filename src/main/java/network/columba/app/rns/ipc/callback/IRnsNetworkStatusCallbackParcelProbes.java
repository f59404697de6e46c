/*
 * Lazily builds and caches the coverage probe array of IRnsNetworkStatusCallback._Parcel, shared
 * by its constructor and both marshalling helpers.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsNetworkStatusCallbackParcelProbes {
  private static Object value;

  private static volatile boolean initialized;

  public static Object get() {
    // The lock is taken only until the first build, and writing value before the volatile flag
    // makes the array visible to later readers.
    if (!initialized) {
      synchronized (IRnsNetworkStatusCallbackParcelProbes.class) {
        if (!initialized) {
          value =
              ((Object)
                  IRnsNetworkStatusCallback._Parcel.$jacocoInit(
                      null, "$jacocoData", Object.class));
          initialized = true;
        }
      }
    }
    return value;
  }
}

/*
 * Lazily builds and caches the coverage probe array of IRnsNetworkStatusCallback.Default, so its
 * constructor, onStatus and asBinder share a single array.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsNetworkStatusCallbackDefaultProbes {
  private static Object value;

  private static volatile boolean initialized;

  public static Object get() {
    // Double-checked locking: value is assigned before the volatile flag turns true, so any thread
    // seeing true also sees the array.
    if (!initialized) {
      synchronized (IRnsNetworkStatusCallbackDefaultProbes.class) {
        if (!initialized) {
          value =
              ((Object)
                  IRnsNetworkStatusCallback.Default.$jacocoInit(
                      null, "$jacocoData", Object.class));
          initialized = true;
        }
      }
    }
    return value;
  }
}

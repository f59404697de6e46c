/*
 * Lazily builds and caches the coverage probe array of IRnsMessageCallback.Default, so its
 * constructor and methods share one array.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsMessageCallbackDefaultProbes {
  private static Object value;

  private static volatile boolean initialized;

  public static Object get() {
    // Double-checked locking: the volatile flag is set only after value, so a thread that sees
    // true also sees the array.
    if (!initialized) {
      synchronized (IRnsMessageCallbackDefaultProbes.class) {
        if (!initialized) {
          value =
              ((Object)
                  IRnsMessageCallback.Default.$jacocoInit(null, "$jacocoData", Object.class));
          initialized = true;
        }
      }
    }
    return value;
  }
}

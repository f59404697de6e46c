/*
 * Lazily builds and caches the coverage probe array of IRnsMessageCallback.Stub, shared by its
 * constructor, asInterface, asBinder and onTransact.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsMessageCallbackStubProbes {
  private static Object value;

  private static volatile boolean initialized;

  public static Object get() {
    // The lock is taken only until the first build, and value is assigned before the volatile flag
    // becomes true.
    if (!initialized) {
      synchronized (IRnsMessageCallbackStubProbes.class) {
        if (!initialized) {
          value =
              ((Object)
                  IRnsMessageCallback.Stub.$jacocoInit(null, "$jacocoData", Object.class));
          initialized = true;
        }
      }
    }
    return value;
  }
}

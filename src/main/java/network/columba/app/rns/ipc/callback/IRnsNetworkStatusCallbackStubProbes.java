/*
 * Lazily builds and caches the coverage probe array of IRnsNetworkStatusCallback.Stub, shared by
 * its constructor, asInterface, asBinder and onTransact.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsNetworkStatusCallbackStubProbes {
  private static Object value;

  private static volatile boolean initialized;

  public static Object get() {
    // Double-checked locking builds the array once; the volatile flag is written after value, so
    // readers seeing true see the array.
    if (!initialized) {
      synchronized (IRnsNetworkStatusCallbackStubProbes.class) {
        if (!initialized) {
          value =
              ((Object)
                  IRnsNetworkStatusCallback.Stub.$jacocoInit(
                      null, "$jacocoData", Object.class));
          initialized = true;
        }
      }
    }
    return value;
  }
}

/*
 * Lazily builds and caches the coverage probe array of IRnsNetworkStatusCallback.Stub.Proxy,
 * shared by its constructor, asBinder, getInterfaceDescriptor and onStatus.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsNetworkStatusCallbackStubProxyProbes {
  private static Object value;

  private static volatile boolean initialized;

  public static Object get() {
    // The lock is taken only before the first build, and the volatile flag is set after value, so
    // a reader seeing true gets the finished array.
    if (!initialized) {
      synchronized (IRnsNetworkStatusCallbackStubProxyProbes.class) {
        if (!initialized) {
          value =
              ((Object)
                  IRnsNetworkStatusCallback.Stub.Proxy.$jacocoInit(
                      null, "$jacocoData", Object.class));
          initialized = true;
        }
      }
    }
    return value;
  }
}

/*
 * Lazily builds and caches the coverage probe array of IRnsMessageCallback.Stub.Proxy, shared by
 * its constructor, asBinder, getInterfaceDescriptor and onMessage.
 */
package network.columba.app.rns.ipc.callback;

public final class IRnsMessageCallbackStubProxyProbes {
  private static Object value;

  private static volatile boolean initialized;

  public static Object get() {
    // Double-checked locking: the array is built once, and value is written before the volatile
    // flag, so readers seeing true see it.
    if (!initialized) {
      synchronized (IRnsMessageCallbackStubProxyProbes.class) {
        if (!initialized) {
          value =
              ((Object)
                  IRnsMessageCallback.Stub.Proxy.$jacocoInit(
                      null, "$jacocoData", Object.class));
          initialized = true;
        }
      }
    }
    return value;
  }
}

/*
 * Keeps the single probe array shared by every IRnsCoreCallback.Stub.Proxy and fetches it on first
 * use.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily fetches the coverage probe array of IRnsCoreCallback.Stub.Proxy. */
public final class IRnsCoreCallbackStubProxyProbes {
  private static Object value;
  private static volatile boolean probesRetrieved;

  public static Object get() {
    if (!probesRetrieved) {
      synchronized (IRnsCoreCallbackStubProxyProbes.class) {
        if (!probesRetrieved) {
          value = (Object) IRnsCoreCallback.Stub.Proxy.$jacocoInit(
            null,
            "$jacocoData",
            Object.class
          );
          // Because this volatile flag is set after value, a reader that sees true also sees
          // value; the recheck under the lock means only one thread fetches it.
          probesRetrieved = true;
        }
      }
    }
    return value;
  }
}

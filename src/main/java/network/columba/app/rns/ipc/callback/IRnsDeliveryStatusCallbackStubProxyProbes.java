/*
 * Keeps the single probe array shared by every IRnsDeliveryStatusCallback.Stub.Proxy instance and
 * fetches it only on the first call.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily fetches the coverage probe array of IRnsDeliveryStatusCallback.Stub.Proxy. */
public final class IRnsDeliveryStatusCallbackStubProxyProbes {
  private static Object value;
  private static volatile boolean probesRetrieved;

  public static Object get() {
    if (!probesRetrieved) {
      synchronized (IRnsDeliveryStatusCallbackStubProxyProbes.class) {
        if (!probesRetrieved) {
          value = (Object) IRnsDeliveryStatusCallback.Stub.Proxy.$jacocoInit(
            null,
            "$jacocoData",
            Object.class
          );
          // Set after value: the volatile write lets readers that see true also see value, and the
          // inner recheck keeps two threads from both fetching.
          probesRetrieved = true;
        }
      }
    }
    return value;
  }
}

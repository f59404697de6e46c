/*
 * Shares one coverage probe array for IRnsPacketCallback.Stub.Proxy; the double-checked flag makes
 * sure the array is loaded once even under concurrent first calls.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily loads and caches the coverage probes of the binder proxy. */
public final class IRnsPacketCallbackStubProxyProbes {
  private IRnsPacketCallbackStubProxyProbes() {
  }

  private static boolean[] $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static boolean[] get() {
    if (!$jacocoInitialized) {
      synchronized (IRnsPacketCallbackStubProxyProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = IRnsPacketCallback.Stub.Proxy.$jacocoInit(null, "$jacocoData", Object.class);
          // Written after the array, this volatile flag makes the stored array visible to threads
          // that read it outside the lock.
          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

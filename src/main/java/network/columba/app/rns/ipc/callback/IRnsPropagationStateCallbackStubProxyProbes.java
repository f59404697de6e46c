/*
 * Shares one coverage probe array for IRnsPropagationStateCallback.Stub.Proxy; double-checked
 * locking ensures a single load even when first calls race.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily loads and caches the coverage probes of the binder proxy. */
public final class IRnsPropagationStateCallbackStubProxyProbes {
  private IRnsPropagationStateCallbackStubProxyProbes() {
  }

  private static boolean[] $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static boolean[] get() {
    if (!$jacocoInitialized) {
      synchronized (IRnsPropagationStateCallbackStubProxyProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = IRnsPropagationStateCallback.Stub.Proxy.$jacocoInit(null, "$jacocoData",
              Object.class);
          // This volatile write follows the array store, so threads reading the flag outside the
          // lock see the loaded array.
          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

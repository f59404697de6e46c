/*
 * Shares one coverage probe array for IRnsPropagationStateCallback.Stub; the lock is taken only
 * while the flag is still false, so later calls stay lock-free.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily loads and caches the coverage probes of {@link IRnsPropagationStateCallback.Stub}. */
public final class IRnsPropagationStateCallbackStubProbes {
  private IRnsPropagationStateCallbackStubProbes() {
  }

  private static boolean[] $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static boolean[] get() {
    if (!$jacocoInitialized) {
      synchronized (IRnsPropagationStateCallbackStubProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = IRnsPropagationStateCallback.Stub.$jacocoInit(null, "$jacocoData", Object.class);
          // Because the flag is volatile and set after the array, a reader that skips the lock
          // never gets a null array.
          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

/*
 * Shares one coverage probe array for IRnsPropagationStateCallback.Default among all callers;
 * after the first load, get returns it after a single volatile read and takes no lock.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily loads and caches the coverage probes of {@link IRnsPropagationStateCallback.Default}. */
public final class IRnsPropagationStateCallbackDefaultProbes {
  private IRnsPropagationStateCallbackDefaultProbes() {
  }

  private static boolean[] $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static boolean[] get() {
    if (!$jacocoInitialized) {
      synchronized (IRnsPropagationStateCallbackDefaultProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = IRnsPropagationStateCallback.Default.$jacocoInit(null, "$jacocoData", Object.class);
          // Assigning the flag only after the array is stored guarantees that any thread seeing it
          // true also sees the array.
          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

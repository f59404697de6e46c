/*
 * Shares one coverage probe array for IRnsPropagationStateCallback._Parcel; rechecking the flag
 * inside the lock keeps concurrent first callers from loading it twice.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily loads and caches the coverage probes of {@link IRnsPropagationStateCallback._Parcel}. */
public final class IRnsPropagationStateCallbackParcelProbes {
  private IRnsPropagationStateCallbackParcelProbes() {
  }

  private static boolean[] $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static boolean[] get() {
    if (!$jacocoInitialized) {
      synchronized (IRnsPropagationStateCallbackParcelProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = IRnsPropagationStateCallback._Parcel.$jacocoInit(null, "$jacocoData", Object.class);
          // The volatile flag is written last so it publishes the stored array to every thread
          // that later reads the flag without the lock.
          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

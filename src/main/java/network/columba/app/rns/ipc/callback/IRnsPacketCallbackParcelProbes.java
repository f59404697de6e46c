/*
 * Shares one coverage probe array for IRnsPacketCallback._Parcel; the second flag check inside the
 * lock stops two racing threads from both loading it.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily loads and caches the coverage probes of {@link IRnsPacketCallback._Parcel}. */
public final class IRnsPacketCallbackParcelProbes {
  private IRnsPacketCallbackParcelProbes() {
  }

  private static boolean[] $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static boolean[] get() {
    if (!$jacocoInitialized) {
      synchronized (IRnsPacketCallbackParcelProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = IRnsPacketCallback._Parcel.$jacocoInit(null, "$jacocoData", Object.class);
          // Setting the volatile flag after storing the array publishes the array to threads that
          // skip the lock.
          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

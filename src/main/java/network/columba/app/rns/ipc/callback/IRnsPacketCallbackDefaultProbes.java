/*
 * Shares one coverage probe array for IRnsPacketCallback.Default among all callers; once it is
 * loaded, get reads the volatile flag and returns without locking.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily loads and caches the coverage probes of {@link IRnsPacketCallback.Default}. */
public final class IRnsPacketCallbackDefaultProbes {
  private IRnsPacketCallbackDefaultProbes() {
  }

  private static boolean[] $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static boolean[] get() {
    if (!$jacocoInitialized) {
      synchronized (IRnsPacketCallbackDefaultProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = IRnsPacketCallback.Default.$jacocoInit(null, "$jacocoData", Object.class);
          // The flag is set only after the array is stored, so a thread that reads it as true also
          // sees the array.
          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

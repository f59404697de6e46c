/*
 * Shares one coverage probe array for IRnsPacketCallback.Stub; checking the flag before locking
 * keeps every call after the first lock-free.
 */
package network.columba.app.rns.ipc.callback;

/** Lazily loads and caches the coverage probes of {@link IRnsPacketCallback.Stub}. */
public final class IRnsPacketCallbackStubProbes {
  private IRnsPacketCallbackStubProbes() {
  }

  private static boolean[] $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static boolean[] get() {
    if (!$jacocoInitialized) {
      synchronized (IRnsPacketCallbackStubProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = IRnsPacketCallback.Stub.$jacocoInit(null, "$jacocoData", Object.class);
          // The volatile write comes after the array store, so lock-free readers never see the
          // flag set with the array still null.
          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

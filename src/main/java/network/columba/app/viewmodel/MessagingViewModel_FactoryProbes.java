/*
 * Lazily fetches MessagingViewModel_Factory's coverage probe array once and caches it, so every
 * method of that factory marks slots in one shared boolean array.
 */
package network.columba.app.viewmodel;

public final class MessagingViewModel_FactoryProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static boolean[] get() {
    if (!$jacocoInitialized) {
      synchronized (MessagingViewModel_FactoryProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = MessagingViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);

          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

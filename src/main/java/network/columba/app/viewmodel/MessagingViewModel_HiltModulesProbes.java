/*
 * Lazily fetches MessagingViewModel_HiltModules's one-slot coverage probe array on first use and
 * returns the same cached array on every later call.
 */
package network.columba.app.viewmodel;

public final class MessagingViewModel_HiltModulesProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static boolean[] get() {
    if (!$jacocoInitialized) {
      synchronized (MessagingViewModel_HiltModulesProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = MessagingViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);

          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

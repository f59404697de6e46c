/*
 * Lazily fetches and caches the coverage probe array of MessagingViewModel_HiltModules.KeyModule;
 * the array is stored before the volatile flag is set, so a thread that sees the flag also sees
 * the array.
 */
package network.columba.app.viewmodel;

public final class MessagingViewModel_HiltModulesKeyModuleProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static boolean[] get() {
    if (!$jacocoInitialized) {
      synchronized (MessagingViewModel_HiltModulesKeyModuleProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = MessagingViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);

          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

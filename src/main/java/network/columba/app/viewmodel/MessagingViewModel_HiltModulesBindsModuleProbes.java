/*
 * Lazily fetches and caches the coverage probe array of
 * MessagingViewModel_HiltModules.BindsModule; the volatile flag plus a second check under the
 * class lock lets the fetch run once even when threads race.
 */
package network.columba.app.viewmodel;

public final class MessagingViewModel_HiltModulesBindsModuleProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static boolean[] get() {
    if (!$jacocoInitialized) {
      synchronized (MessagingViewModel_HiltModulesBindsModuleProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = MessagingViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);

          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

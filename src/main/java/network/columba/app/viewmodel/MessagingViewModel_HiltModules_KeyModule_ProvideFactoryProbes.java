/*
 * Lazily fetches and caches the five-slot coverage probe array shared by every method of
 * MessagingViewModel_HiltModules_KeyModule_ProvideFactory, taking the class lock only until the
 * first fetch finishes.
 */
package network.columba.app.viewmodel;

public final class MessagingViewModel_HiltModules_KeyModule_ProvideFactoryProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static boolean[] get() {
    if (!$jacocoInitialized) {
      synchronized (MessagingViewModel_HiltModules_KeyModule_ProvideFactoryProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = MessagingViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);

          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

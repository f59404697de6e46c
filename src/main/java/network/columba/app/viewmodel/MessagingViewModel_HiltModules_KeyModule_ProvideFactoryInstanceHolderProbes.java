/*
 * Lazily fetches and caches the two-slot coverage probe array of ProvideFactory.InstanceHolder,
 * used by its static initializer and constructor; later calls return the cached array without
 * locking.
 */
package network.columba.app.viewmodel;

public final class MessagingViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static boolean[] get() {
    if (!$jacocoInitialized) {
      synchronized (MessagingViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = MessagingViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);

          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

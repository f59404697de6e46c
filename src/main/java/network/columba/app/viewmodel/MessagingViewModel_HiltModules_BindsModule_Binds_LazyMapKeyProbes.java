/*
 * Lazily fetches and caches the two-slot coverage probe array of the lazy map key class, whose
 * static initializer and constructor each mark one slot; the double-checked volatile flag makes
 * the fetch run once.
 */
package network.columba.app.viewmodel;

public final class MessagingViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static boolean[] get() {
    if (!$jacocoInitialized) {
      synchronized (MessagingViewModel_HiltModules_BindsModule_Binds_LazyMapKeyProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = MessagingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);

          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

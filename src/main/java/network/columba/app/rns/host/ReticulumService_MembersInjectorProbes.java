/*
 * Holds the probe array for ReticulumService_MembersInjector and loads it on the first get under a
 * class lock. The volatile flag is set last, so later reads without the lock still see the stored
 * array.
 */
package network.columba.app.rns.host;

public final class ReticulumService_MembersInjectorProbes {
  private static Object $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static Object get() {
    if (!$jacocoInitialized) {
      synchronized (ReticulumService_MembersInjectorProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = ReticulumService_MembersInjector.$jacocoInit(null, "$jacocoData", Object.class);
          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

/*
 * Guards a single fetch of the five-slot array behind a volatile flag and the class lock. The
 * array is stored before the flag is set, so threads that skip the lock never read a null array.
 */
package network.columba.app.viewmodel;

/**
 * Lazily fetches and caches the JaCoCo probe array of PyxisUpdaterViewModel_Factory.
 */
public final class PyxisUpdaterViewModel_FactoryProbeCache {
  private static java.lang.Object $jacocoData;
  private static volatile boolean $jacocoInit;

  public static java.lang.Object get() {
    if (!$jacocoInit) {
      synchronized (PyxisUpdaterViewModel_FactoryProbeCache.class) {
        if (!$jacocoInit) {
          $jacocoData = network.columba.app.viewmodel.PyxisUpdaterViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          $jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}

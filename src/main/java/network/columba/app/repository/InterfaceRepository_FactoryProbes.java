/*
 * Holds the probe array for InterfaceRepository_Factory, loading it only on the first call to get.
 */
package network.columba.app.repository;

public final class InterfaceRepository_FactoryProbes {
  private static Object $jacocoData;

  private static volatile boolean $jacocoInited;

  // Fetches the coverage probe array once and caches it.
  public static Object get() {
    if (!$jacocoInited) {
      synchronized (InterfaceRepository_FactoryProbes.class) {
        if (!$jacocoInited) {
          $jacocoData = ((InterfaceRepository_Factory.$jacocoInit(null, "$jacocoData", Object.class)));
          // The volatile flag is set after the data, so a thread that reads it as true also sees
          // the array.
          $jacocoInited = true;
        }
      }
    }
    return $jacocoData;
  }
}

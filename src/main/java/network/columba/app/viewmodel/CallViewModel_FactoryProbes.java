/*
 * Hands out CallViewModel_Factory's JaCoCo probe array, fetching it once under the class lock and
 * returning the cached array afterward.
 */
package network.columba.app.viewmodel;

public final class CallViewModel_FactoryProbes {
  private static boolean[] $jacocoData;

  private static volatile boolean INITIALIZED;

  public static boolean[] get() {
    if (INITIALIZED) {
      return $jacocoData;
    }
    synchronized (CallViewModel_FactoryProbes.class) {
      if (!INITIALIZED) {
        $jacocoData = network.columba.app.viewmodel.CallViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
        INITIALIZED = true;
      }
      return $jacocoData;
    }
  }
}

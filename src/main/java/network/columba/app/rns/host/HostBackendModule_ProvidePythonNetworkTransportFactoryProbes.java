/*
 * Loads the probe array once with double-checked locking: the volatile flag is written after the
 * data, so a thread that reads the flag as true also sees the stored array.
 */
package network.columba.app.rns.host;

public final class HostBackendModule_ProvidePythonNetworkTransportFactoryProbes {
  private static Object $jacocoData;

  private static volatile boolean $jacocoInitialized;

  public static Object get() {
    if (!$jacocoInitialized) {
      synchronized (HostBackendModule_ProvidePythonNetworkTransportFactoryProbes.class) {
        if (!$jacocoInitialized) {
          $jacocoData = HostBackendModule_ProvidePythonNetworkTransportFactory.$jacocoInit(null, "$jacocoData", Object.class);
          $jacocoInitialized = true;
        }
      }
    }
    return $jacocoData;
  }
}

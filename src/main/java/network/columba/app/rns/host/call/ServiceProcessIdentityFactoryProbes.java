package network.columba.app.rns.host.call;

public final class ServiceProcessIdentityFactoryProbes {
  private static transient Object $jacocoData;

  private static transient volatile boolean $jacocoInit;

  /** Loads the coverage probe array once and returns it on every call. */
  public static Object get() {
    // The inner check under the lock keeps two threads that both saw false from loading the probe
    // array twice.
    if (!$jacocoInit) {
      synchronized (ServiceProcessIdentityFactoryProbes.class) {
        if (!$jacocoInit) {
          $jacocoData = ServiceProcessIdentity_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          $jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}

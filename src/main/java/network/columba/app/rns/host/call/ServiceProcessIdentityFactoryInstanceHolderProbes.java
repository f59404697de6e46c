package network.columba.app.rns.host.call;

public final class ServiceProcessIdentityFactoryInstanceHolderProbes {
  private static transient Object $jacocoData;

  private static transient volatile boolean $jacocoInit;

  /** Loads the coverage probe array once and returns it on every call. */
  public static Object get() {
    // Loads the holder's own 2-slot probe array. The inner check under the lock keeps concurrent
    // first callers from loading it twice.
    if (!$jacocoInit) {
      synchronized (ServiceProcessIdentityFactoryInstanceHolderProbes.class) {
        if (!$jacocoInit) {
          $jacocoData = ServiceProcessIdentity_Factory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
          $jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}

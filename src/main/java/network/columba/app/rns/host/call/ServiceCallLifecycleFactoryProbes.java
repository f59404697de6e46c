package network.columba.app.rns.host.call;

public final class ServiceCallLifecycleFactoryProbes {
  private static transient Object $jacocoData;

  private static transient volatile boolean $jacocoInit;

  /** Loads the coverage probe array once and returns it on every call. */
  public static Object get() {
    // The second check under the lock stops a second load when two threads pass the first check
    // together.
    if (!$jacocoInit) {
      synchronized (ServiceCallLifecycleFactoryProbes.class) {
        if (!$jacocoInit) {
          $jacocoData = ServiceCallLifecycle_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          $jacocoInit = true;
        }
      }
    }
    return $jacocoData;
  }
}

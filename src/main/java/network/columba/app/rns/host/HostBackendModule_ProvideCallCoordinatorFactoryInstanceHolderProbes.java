/*
 * Loads the probe array of the factory's InstanceHolder on the first call and returns the cached
 * array afterwards, using double-checked locking on the class.
 */
package network.columba.app.rns.host;

/**
 * Lazily loads and caches the coverage probes of HostBackendModule_ProvideCallCoordinatorFactory.InstanceHolder.
 */
public final class HostBackendModule_ProvideCallCoordinatorFactoryInstanceHolderProbes {
  private static volatile boolean initialized;
  private static Object data;

  public static Object get() {
    if (!initialized) {
      synchronized (HostBackendModule_ProvideCallCoordinatorFactoryInstanceHolderProbes.class) {
        if (!initialized) {
          data = HostBackendModule_ProvideCallCoordinatorFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
          // Written after data, so a thread that sees this volatile flag true also sees data.
          initialized = true;
        }
      }
    }
    return data;
  }
}

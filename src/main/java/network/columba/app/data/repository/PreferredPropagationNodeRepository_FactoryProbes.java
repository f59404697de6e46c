/*
 * Lazily loads and caches the probe array of PreferredPropagationNodeRepository_Factory.
 * Double-checked locking on the class runs the load once, and the volatile flag set after probes
 * publishes the array to threads that never take the lock.
 */
package network.columba.app.data.repository;

public final class PreferredPropagationNodeRepository_FactoryProbes {
  private static volatile boolean INITIALIZED;

  public static Object get() {
    if (!INITIALIZED) {
      synchronized (PreferredPropagationNodeRepository_FactoryProbes.class) {
        if (!INITIALIZED) {
          probes = (Object) PreferredPropagationNodeRepository_Factory.$jacocoInit(null, "$jacocoData", Object.class);
          INITIALIZED = true;
        }
      }
    }
    return probes;
  }

  private static Object probes;
}

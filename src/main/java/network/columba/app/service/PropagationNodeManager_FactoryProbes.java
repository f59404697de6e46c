/*
 * Fetches the probe array once, under a class lock with a double check. The volatile flag is
 * assigned after value to publish it, and an exception from $jacocoInit leaves the flag false for
 * a retry.
 */
package network.columba.app.service;

// Lazily loads the coverage probe array of PropagationNodeManager_Factory once.
public final class PropagationNodeManager_FactoryProbes {
  private static Object value;

  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (PropagationNodeManager_FactoryProbes.class) {
        if (!initialized) {
          value = (PropagationNodeManager_Factory.$jacocoInit((Object) null, "$jacocoData", Object.class));
          initialized = true;
        }
      }
    }
    return value;
  }
}

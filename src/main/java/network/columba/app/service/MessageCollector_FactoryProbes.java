/*
 * Guards a one-time fetch with double-checked locking. Writing the volatile flag after value
 * ensures a reader that sees it true also sees the array, while a throwing $jacocoInit leaves the
 * flag false so a later get tries again.
 */
package network.columba.app.service;

// Lazily loads the coverage probe array of MessageCollector_Factory once.
public final class MessageCollector_FactoryProbes {
  private static Object value;

  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (MessageCollector_FactoryProbes.class) {
        if (!initialized) {
          value = (MessageCollector_Factory.$jacocoInit((Object) null, "$jacocoData", Object.class));
          initialized = true;
        }
      }
    }
    return value;
  }
}

/*
 * Fetches IRnsCore.Default's coverage flags once, using double-checked locking. Setting the
 * volatile flag after cache publishes the array to other threads.
 */
package network.columba.app.rns.ipc;

public final class IRnsCoreDefaultProbes {
  private static volatile boolean initialized;

  private static Object cache;

  public static Object get() {
    if (!initialized) {
      synchronized (IRnsCoreDefaultProbes.class) {
        if (!initialized) {
          cache = (Object) IRnsCore.Default.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return cache;
  }
}

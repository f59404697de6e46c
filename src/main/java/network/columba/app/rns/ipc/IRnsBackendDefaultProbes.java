/*
 * Caches the JaCoCo coverage flags for IRnsBackend.Default, fetched on the first get with
 * double-checked locking. The volatile flag is set after cache, so other threads see the stored
 * array.
 */
package network.columba.app.rns.ipc;

public final class IRnsBackendDefaultProbes {
  private static volatile boolean initialized;

  private static Object cache;

  public static Object get() {
    if (!initialized) {
      synchronized (IRnsBackendDefaultProbes.class) {
        if (!initialized) {
          cache = (Object) IRnsBackend.Default.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return cache;
  }
}

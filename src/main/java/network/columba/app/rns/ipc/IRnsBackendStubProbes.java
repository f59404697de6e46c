/*
 * Lazily fetches and caches IRnsBackend.Stub's coverage flags exactly once. The volatile
 * initialized flag, written after cache, lets later callers skip the lock.
 */
package network.columba.app.rns.ipc;

public final class IRnsBackendStubProbes {
  private static volatile boolean initialized;

  private static Object cache;

  public static Object get() {
    if (!initialized) {
      synchronized (IRnsBackendStubProbes.class) {
        if (!initialized) {
          cache = (Object) IRnsBackend.Stub.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return cache;
  }
}

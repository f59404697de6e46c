/*
 * Holds IRnsBackend.Stub.Proxy's coverage flag array, looked up on the first get under a class
 * lock. Because initialized is volatile and set last, readers get the stored cache.
 */
package network.columba.app.rns.ipc;

public final class IRnsBackendStubProxyProbes {
  private static volatile boolean initialized;

  private static Object cache;

  public static Object get() {
    if (!initialized) {
      synchronized (IRnsBackendStubProxyProbes.class) {
        if (!initialized) {
          cache = (Object) IRnsBackend.Stub.Proxy.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return cache;
  }
}

/*
 * Holds IRnsCore.Stub.Proxy's coverage flags, fetched on the first get with double-checked
 * locking. The volatile initialized flag is set last and guards cache.
 */
package network.columba.app.rns.ipc;

public final class IRnsCoreStubProxyProbes {
  private static volatile boolean initialized;

  private static Object cache;

  public static Object get() {
    if (!initialized) {
      synchronized (IRnsCoreStubProxyProbes.class) {
        if (!initialized) {
          cache = (Object) IRnsCore.Stub.Proxy.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return cache;
  }
}

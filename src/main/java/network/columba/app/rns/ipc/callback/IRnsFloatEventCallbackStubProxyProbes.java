/*
 * Returns the probe array for IRnsFloatEventCallback.Stub.Proxy, loading it from the JaCoCo
 * runtime once, under the class lock.
 */
package network.columba.app.rns.ipc.callback;

/**
 * Lazily fetches and caches the JaCoCo probe array for
 * IRnsFloatEventCallback.Stub.Proxy.
 */
public final class IRnsFloatEventCallbackStubProxyProbes {

  private static Object probes;
  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (IRnsFloatEventCallbackStubProxyProbes.class) {
        if (!initialized) {
          probes = IRnsFloatEventCallback.Stub.Proxy.$jacocoInit(
              null, "$jacocoData", Object.class);
          // This volatile write comes after the assignment, so later lock-free reads see the
          // assigned probes.
          initialized = true;
        }
      }
    }
    return probes;
  }
}

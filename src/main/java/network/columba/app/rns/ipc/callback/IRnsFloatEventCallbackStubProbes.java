/*
 * Lazily fetches and caches the probe array for IRnsFloatEventCallback.Stub using a synchronized
 * double check.
 */
package network.columba.app.rns.ipc.callback;

/**
 * Lazily fetches and caches the JaCoCo probe array for
 * IRnsFloatEventCallback.Stub.
 */
public final class IRnsFloatEventCallbackStubProbes {

  private static Object probes;
  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (IRnsFloatEventCallbackStubProbes.class) {
        if (!initialized) {
          probes = IRnsFloatEventCallback.Stub.$jacocoInit(
              null, "$jacocoData", Object.class);
          // The flag is written after probes, so any thread that reads true without locking also
          // sees the array.
          initialized = true;
        }
      }
    }
    return probes;
  }
}

/*
 * Lazily fetches and caches the probe array for IRnsTelemetry.Stub, which its constructor,
 * asInterface, asBinder and onTransact all mark.
 */
package network.columba.app.rns.ipc;

/**
 * Probe state holder for {@link network.columba.app.rns.ipc.IRnsTelemetry.Stub}.
 */
public final class IRnsTelemetryStubProbes {
  private static Object probes;
  /**
   * A thread that reads true here without locking also sees the assigned probes.
   */
  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (network.columba.app.rns.ipc.IRnsTelemetryStubProbes.class) {
        if (!initialized) {
          probes = (Object) network.columba.app.rns.ipc.IRnsTelemetry.Stub.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return probes;
  }
}

/*
 * Lazily fetches and caches the probe array for IRnsTelemetry.Stub.Proxy. A lock is taken only
 * until the first fetch has finished.
 */
package network.columba.app.rns.ipc;

/**
 * Probe state holder for {@link network.columba.app.rns.ipc.IRnsTelemetry.Stub.Proxy}.
 */
public final class IRnsTelemetryStubProxyProbes {
  private static Object probes;
  private static volatile boolean initialized;

  public static Object get() {
    if (!initialized) {
      synchronized (network.columba.app.rns.ipc.IRnsTelemetryStubProxyProbes.class) {
        if (!initialized) {
          // The arguments are passed through to $jacocoInit, which does not read them.
          probes = (Object) network.columba.app.rns.ipc.IRnsTelemetry.Stub.Proxy.$jacocoInit(null, "$jacocoData", Object.class);
          initialized = true;
        }
      }
    }
    return probes;
  }
}

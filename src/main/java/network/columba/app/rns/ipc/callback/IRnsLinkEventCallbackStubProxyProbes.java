package network.columba.app.rns.ipc.callback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Lazily loads the coverage probe array of IRnsLinkEventCallback.Stub.Proxy.
 * The proxy class is private, so the probes are requested from the agent directly.
 */
public final class IRnsLinkEventCallbackStubProxyProbes {
private static Object CONST;
private static volatile boolean INITIALIZED;

public static Object get() {
  if (!INITIALIZED) {
    synchronized(IRnsLinkEventCallbackStubProxyProbes.class) {
      if (!INITIALIZED) {
        // The id, class name and count 9 must match Proxy.$jacocoInit exactly, so that both name
        // the same probe array.
        CONST = Offline.getProbes(9143063468068067517L,
            "network/columba/app/rns/ipc/callback/IRnsLinkEventCallback$Stub$Proxy", 9);
        INITIALIZED= true;
      }
    }
  }
  return CONST;
}
}

package network.columba.app.rns.ipc.callback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Lazily loads the coverage probe array of IRnsIntCallback.Stub.Proxy.
 * The proxy class is private, so the probes are requested from the agent directly.
 */
public final class IRnsIntCallbackStubProxyProbes {
private static Object CONST;
private static volatile boolean INITIALIZED;

public static Object get() {
  if (!INITIALIZED) {
    synchronized(IRnsIntCallbackStubProxyProbes.class) {
      if (!INITIALIZED) {
        // The id, class name and count 18 must match Proxy.$jacocoInit exactly, so that both name
        // the same probe array.
        CONST = Offline.getProbes(-8412014796644680894L,
            "network/columba/app/rns/ipc/callback/IRnsIntCallback$Stub$Proxy", 18);
        INITIALIZED= true;
      }
    }
  }
  return CONST;
}
}

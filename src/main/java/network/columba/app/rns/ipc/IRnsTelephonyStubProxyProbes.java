package network.columba.app.rns.ipc;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class IRnsTelephonyStubProxyProbes {

    private static volatile boolean INITIALIZED;

    private static Object CONST;

    public static Object get() {
        if (!INITIALIZED){
            synchronized (IRnsTelephonyStubProxyProbes.class){
                if (!INITIALIZED){
                    // The proxy class is private to the stub, so its probes are fetched here directly.
                    CONST = Offline.getProbes(6792124838977111155L, "network/columba/app/rns/ipc/IRnsTelephony$Stub$Proxy", 293);
                    // The flag is set last, publishing CONST. The count of 293 covers Proxy slots
                    // 0 to 292.
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }

}

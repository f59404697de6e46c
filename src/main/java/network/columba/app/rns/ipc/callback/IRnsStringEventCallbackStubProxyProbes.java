/*
 * Fetches the Proxy's probe array once by calling Offline.getProbes directly, with the same class
 * id, name and count of 9 that the Proxy methods pass. Double-checked locking on a volatile flag
 * keeps the fetch to one.
 */
package network.columba.app.rns.ipc.callback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class IRnsStringEventCallbackStubProxyProbes {
    private static Object value;
    private static volatile boolean initialized;

    public static Object get() {
        if (!initialized) {
            synchronized (IRnsStringEventCallbackStubProxyProbes.class) {
                if (!initialized) {
                    value = (Object) Offline.getProbes(-1691456027320307019L, "network/columba/app/rns/ipc/callback/IRnsStringEventCallback$Stub$Proxy", 9);
                    initialized = true;
                }
            }
        }
        return value;
    }
}

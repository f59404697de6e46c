/*
 * Fetches the Proxy's probe array once by calling Offline.getProbes directly, with the same class
 * id, name and count of 15 that the Proxy methods pass. Double-checked locking on a volatile flag
 * keeps the fetch to one.
 */
package network.columba.app.rns.ipc.callback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class IRnsStringListCallbackStubProxyProbes {
    private static Object value;
    private static volatile boolean initialized;

    public static Object get() {
        if (!initialized) {
            synchronized (IRnsStringListCallbackStubProxyProbes.class) {
                if (!initialized) {
                    value = (Object) Offline.getProbes(1003702421927901684L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Stub$Proxy", 15);
                    initialized = true;
                }
            }
        }
        return value;
    }
}

/*
 * Lazily loads and caches the 9-slot probe array for IRnsTelephonyCallback.Stub.Proxy, whose four
 * members set slots 0 through 8.
 */
package network.columba.app.rns.ipc.callback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class RnsTelephonyCallbackProxyProbes {
    private static boolean[] $jacocoData;

    public static boolean[] get() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        init();
        return $jacocoData;
    }

    /**
     * Rechecking null while holding the lock makes only the first caller fetch the array.
     */
    private static synchronized void init() {
        if ($jacocoData == null) {
            $jacocoData = Offline.getProbes(8889212571912317649L, "network/columba/app/rns/ipc/callback/IRnsTelephonyCallback$Stub$Proxy", 9);
        }
    }
}

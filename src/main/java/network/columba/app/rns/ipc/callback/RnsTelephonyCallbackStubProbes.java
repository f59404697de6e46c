/*
 * Lazily loads and caches the 17-slot probe array for IRnsTelephonyCallback.Stub, covering slots 0
 * through 16 set in its constructor, asInterface, asBinder and onTransact.
 */
package network.columba.app.rns.ipc.callback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class RnsTelephonyCallbackStubProbes {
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
     * The null check inside the synchronized method keeps the fetch to one.
     */
    private static synchronized void init() {
        if ($jacocoData == null) {
            $jacocoData = Offline.getProbes(6055716519123825830L, "network/columba/app/rns/ipc/callback/IRnsTelephonyCallback$Stub", 17);
        }
    }
}

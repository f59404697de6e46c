/*
 * Lazily loads and caches the 3-slot JaCoCo probe array for IRnsTelemetryCallback.Default, whose
 * constructor, onTelemetry and asBinder set slots 0, 1 and 2.
 */
package network.columba.app.rns.ipc.callback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class RnsTelemetryCallbackDefaultProbes {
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
     * Checking null again under the lock means concurrent first calls fetch the array only once.
     */
    private static synchronized void init() {
        if ($jacocoData == null) {
            $jacocoData = Offline.getProbes(-4420145445511060498L, "network/columba/app/rns/ipc/callback/IRnsTelemetryCallback$Default", 3);
        }
    }
}

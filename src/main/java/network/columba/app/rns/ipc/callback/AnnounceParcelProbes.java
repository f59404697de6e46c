/*
 * The probe array is fetched once under the class lock, and every later call reads the cached
 * reference without synchronizing.
 */
package network.columba.app.rns.ipc.callback;

// Lazily loads and caches the coverage probes of IRnsAnnounceCallback._Parcel.
public final class AnnounceParcelProbes {
    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (AnnounceParcelProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) IRnsAnnounceCallback._Parcel.$jacocoInit(null, "$jacocoData", Object.class);
                    // Must follow the CONST assignment, because the volatile write is what makes
                    // CONST visible to other threads.
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}

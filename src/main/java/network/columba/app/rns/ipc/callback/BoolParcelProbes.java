/*
 * The first caller fetches the probe array while holding the class lock, and later callers return
 * the cached reference unlocked.
 */
package network.columba.app.rns.ipc.callback;

// Lazily loads and caches the coverage probes of IRnsBoolCallback._Parcel.
public final class BoolParcelProbes {
    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (BoolParcelProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) IRnsBoolCallback._Parcel.$jacocoInit(null, "$jacocoData", Object.class);
                    // Written after CONST, so any thread seeing true through the volatile read
                    // also sees CONST.
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}

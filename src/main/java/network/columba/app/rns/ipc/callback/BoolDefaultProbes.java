/*
 * Double-checked locking: the probe array is fetched once under the class lock, and the cached
 * reference is then returned without locking.
 */
package network.columba.app.rns.ipc.callback;

// Lazily loads and caches the coverage probes of IRnsBoolCallback.Default.
public final class BoolDefaultProbes {
    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (BoolDefaultProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) IRnsBoolCallback.Default.$jacocoInit(null, "$jacocoData", Object.class);
                    // Ordered after CONST so that this volatile write publishes CONST to other
                    // threads.
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}

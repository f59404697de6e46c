/*
 * The first call loads the probe array inside a lock on this class, and every later call returns
 * the cached array without locking.
 */
package network.columba.app.rns.ipc.callback;

// Lazily loads and caches the coverage probes of IRnsAnnounceCallback.Stub.Proxy.
public final class AnnounceStubProxyProbes {
    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (AnnounceStubProxyProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) IRnsAnnounceCallback.Stub.Proxy.$jacocoInit(null, "$jacocoData", Object.class);
                    // The volatile write comes after CONST, which publishes CONST safely to the
                    // unlocked first check.
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}

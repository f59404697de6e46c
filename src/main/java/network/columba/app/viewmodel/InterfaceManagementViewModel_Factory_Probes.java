/*
 * Caches the coverage probe array of InterfaceManagementViewModel_Factory, fetching it at most
 * once through double-checked locking.
 */
package network.columba.app.viewmodel;

public final class InterfaceManagementViewModel_Factory_Probes {
    // Loads the coverage probe array once and caches it.
    public static java.lang.Object get() {
        // Reads the flag first without locking and checks it again inside the lock, so only the
        // first thread performs the fetch.
        if (!ready) {
            synchronized (InterfaceManagementViewModel_Factory_Probes.class) {
                if (!ready) {
                    probeData = InterfaceManagementViewModel_Factory.$jacocoInit(null, "$jacocoData", java.lang.Object.class);
                    ready = true;
                }
            }
        }
        return probeData;
    }

    private static java.lang.Object probeData = null;

    /**
     * The volatile write comes after probeData is assigned, which makes the array visible to any
     * thread that sees true.
     */
    private static volatile boolean ready = false;
}

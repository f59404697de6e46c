/*
 * Caches the coverage probe array of the outer InterfaceManagementViewModel_HiltModules class,
 * fetching it at most once through double-checked locking.
 */
package network.columba.app.viewmodel;

public final class InterfaceManagementViewModel_HiltModules_Probes {
    // Loads the coverage probe array once and caches it.
    public static java.lang.Object get() {
        // This lock-free check returns the cached array once the flag is set. The locked recheck
        // keeps the fetch to one thread.
        if (!ready) {
            synchronized (InterfaceManagementViewModel_HiltModules_Probes.class) {
                if (!ready) {
                    probeData = InterfaceManagementViewModel_HiltModules.$jacocoInit(null, "$jacocoData", java.lang.Object.class);
                    ready = true;
                }
            }
        }
        return probeData;
    }

    private static java.lang.Object probeData = null;

    /**
     * The volatile flag is written after probeData, so any thread that reads true also sees the
     * array.
     */
    private static volatile boolean ready = false;
}

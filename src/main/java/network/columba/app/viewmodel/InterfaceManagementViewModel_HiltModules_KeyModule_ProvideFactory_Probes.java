/*
 * Caches the coverage probe array of
 * InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory, which all five of its probed
 * methods use, fetching it at most once.
 */
package network.columba.app.viewmodel;

public final class InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory_Probes {
    // Loads the coverage probe array once and caches it.
    public static java.lang.Object get() {
        // Only the first thread to take the lock while the flag is false fetches the array. Later
        // callers return the cached copy without locking.
        if (!ready) {
            synchronized (InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory_Probes.class) {
                if (!ready) {
                    probeData = InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", java.lang.Object.class);
                    ready = true;
                }
            }
        }
        return probeData;
    }

    private static java.lang.Object probeData = null;

    /**
     * This flag is volatile and written after the array, so a true reading makes probeData
     * visible.
     */
    private static volatile boolean ready = false;
}

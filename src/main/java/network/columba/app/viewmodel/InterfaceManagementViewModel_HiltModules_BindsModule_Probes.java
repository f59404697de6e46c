/*
 * Caches the coverage probe array of the nested BindsModule so that its private constructor can
 * mark its single slot without fetching the array again.
 */
package network.columba.app.viewmodel;

public final class InterfaceManagementViewModel_HiltModules_BindsModule_Probes {
    // Loads the coverage probe array once and caches it.
    public static java.lang.Object get() {
        // Double-checked locking: only the thread that wins the lock while the flag is still false
        // calls $jacocoInit.
        if (!ready) {
            synchronized (InterfaceManagementViewModel_HiltModules_BindsModule_Probes.class) {
                if (!ready) {
                    probeData = InterfaceManagementViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", java.lang.Object.class);
                    ready = true;
                }
            }
        }
        return probeData;
    }

    private static java.lang.Object probeData = null;

    /**
     * The flag is volatile and written last, so readers that see true also see probeData.
     */
    private static volatile boolean ready = false;
}

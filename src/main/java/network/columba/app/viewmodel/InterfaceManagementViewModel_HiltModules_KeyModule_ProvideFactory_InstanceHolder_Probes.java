/*
 * Caches the coverage probe array of the nested InstanceHolder so that its static initializer and
 * constructor can share it, fetching the array at most once.
 */
package network.columba.app.viewmodel;

public final class InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_Probes {
    // Loads the coverage probe array once and caches it.
    public static java.lang.Object get() {
        // The unlocked check skips synchronization once the array is stored, and the locked check
        // prevents a second fetch during a race.
        if (!ready) {
            synchronized (InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_Probes.class) {
                if (!ready) {
                    probeData = InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", java.lang.Object.class);
                    ready = true;
                }
            }
        }
        return probeData;
    }

    private static java.lang.Object probeData = null;

    /**
     * The flag is volatile and assigned after probeData, so any thread that sees true reads the
     * stored array.
     */
    private static volatile boolean ready = false;
}

/*
 * Fetches the coverage probe array of
 * InterfaceManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey once, with double-checked
 * locking, and hands back the cached copy on every later call.
 */
package network.columba.app.viewmodel;

public final class InterfaceManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey_Probes {
    // Loads the coverage probe array once and caches it.
    public static java.lang.Object get() {
        // The second check inside the lock covers threads that passed the first check before
        // another thread stored the array.
        if (!ready) {
            synchronized (InterfaceManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey_Probes.class) {
                if (!ready) {
                    probeData = InterfaceManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", java.lang.Object.class);
                    ready = true;
                }
            }
        }
        return probeData;
    }

    private static java.lang.Object probeData = null;

    /**
     * The flag is volatile and set after probeData, so observing true guarantees the array is
     * visible.
     */
    private static volatile boolean ready = false;
}

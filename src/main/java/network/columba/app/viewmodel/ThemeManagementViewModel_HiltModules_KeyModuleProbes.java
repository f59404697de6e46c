/*
 * Fetches the probe array of KeyModule once and caches it. Double-checked locking on this class
 * guards the first fetch.
 */
package network.columba.app.viewmodel;

// Loads the coverage probes once and caches them.
public final class ThemeManagementViewModel_HiltModules_KeyModuleProbes {
    private static Object CONST;
    /**
     * Volatile, so the CONST written before the flag becomes visible to other threads.
     */
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (ThemeManagementViewModel_HiltModules_KeyModuleProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) ThemeManagementViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}

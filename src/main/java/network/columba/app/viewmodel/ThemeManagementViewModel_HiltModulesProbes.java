/*
 * Fetches the probe array of the outer modules class once and caches it. Double-checked locking on
 * this class guards the first fetch.
 */
package network.columba.app.viewmodel;

// Loads the coverage probes once and caches them.
public final class ThemeManagementViewModel_HiltModulesProbes {
    private static Object CONST;
    /**
     * Volatile, so a thread that reads true also sees the stored CONST.
     */
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (ThemeManagementViewModel_HiltModulesProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) ThemeManagementViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}

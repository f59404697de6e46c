/*
 * Fetches the probe array of the factory's InstanceHolder once and caches it. Double-checked
 * locking guards the first fetch, which can happen while that holder's static initializer is still
 * running.
 */
package network.columba.app.viewmodel;

// Loads the coverage probes once and caches them.
public final class ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes {
    private static Object CONST;
    /**
     * Volatile, so the CONST written before the flag is visible to readers.
     */
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.class) {
                if (!INITIALIZED) {
                    CONST = (Object) ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}

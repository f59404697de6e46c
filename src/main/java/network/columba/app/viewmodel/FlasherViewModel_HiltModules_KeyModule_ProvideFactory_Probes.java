/*
 * Supplies FlasherViewModel_HiltModules_KeyModule_ProvideFactory with one cached coverage array,
 * created on first use by calling that factory's $jacocoInit inside double-checked locking.
 */
package network.columba.app.viewmodel;

public final class FlasherViewModel_HiltModules_KeyModule_ProvideFactory_Probes {
    private static volatile boolean initialized;
    private static Object cachedProbes;
    public static Object get() {
        // Fast path without locking once the array is cached.
        if (!initialized) {
            synchronized(FlasherViewModel_HiltModules_KeyModule_ProvideFactory_Probes.class){
                if (!initialized) {
                    // Runs at most once per class loader, because initialized is rechecked under
                    // the lock.
                    Object $jacocoInit_cachedProbes = FlasherViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
                    cachedProbes = $jacocoInit_cachedProbes;
                    initialized = true;
                }
            }
        }
        return cachedProbes;
    }
}

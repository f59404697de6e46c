/*
 * Each of the factory's methods calls get on entry. After the first call, get returns the cached
 * array from one volatile read, and the locked recheck keeps concurrent first calls from fetching
 * it twice.
 */
package network.columba.app.viewmodel;

// Lazily fetches the coverage probe array of DebugViewModel_HiltModules_KeyModule_ProvideFactory once.
public final class DebugViewModel_HiltModules_KeyModule_ProvideFactoryProbes {
    private static Object probes;
    private static volatile boolean initialized;
    public static Object get() {
        if (!initialized) {
            synchronized (DebugViewModel_HiltModules_KeyModule_ProvideFactoryProbes.class) {
                if (!initialized) {
                    probes = DebugViewModel_HiltModules_KeyModule_ProvideFactory.$jacocoInit(null, "$jacocoData", Object.class);
                    initialized = true;
                }
            }
        }
        return probes;
    }
}

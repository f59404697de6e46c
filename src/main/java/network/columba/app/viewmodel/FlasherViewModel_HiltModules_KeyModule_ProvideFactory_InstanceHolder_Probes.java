/*
 * Lazily fetches the coverage probe array for the nested InstanceHolder of the KeyModule provide
 * factory and caches it, so both the holder's static initializer and its constructor share one
 * array.
 */
package network.columba.app.viewmodel;

public final class FlasherViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_Probes {
    private static volatile boolean initialized;
    private static Object cachedProbes;
    public static Object get() {
        if (!initialized) {
            // Locking on this holder's own class keeps it independent of the other probe holders'
            // locks.
            synchronized(FlasherViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_Probes.class){
                if (!initialized) {
                    Object $jacocoInit_cachedProbes = FlasherViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
                    cachedProbes = $jacocoInit_cachedProbes;
                    // Set last so readers that see true never find cachedProbes unassigned.
                    initialized = true;
                }
            }
        }
        return cachedProbes;
    }
}

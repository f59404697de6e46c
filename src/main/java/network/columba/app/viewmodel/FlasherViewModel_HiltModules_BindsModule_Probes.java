/*
 * Lazily loads and caches the coverage probe array of FlasherViewModel_HiltModules.BindsModule, so
 * its private constructor can mark slot 0 without re-fetching.
 */
package network.columba.app.viewmodel;

public final class FlasherViewModel_HiltModules_BindsModule_Probes {
    /**
     * Volatile so a thread that reads true here also sees the cachedProbes value stored before it.
     */
    private static volatile boolean initialized;
    private static Object cachedProbes;
    public static Object get() {
        if (!initialized) {
            synchronized(FlasherViewModel_HiltModules_BindsModule_Probes.class){
                // The second test inside the lock stops a racing thread from fetching the array
                // twice.
                if (!initialized) {
                    Object $jacocoInit_cachedProbes = FlasherViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
                    cachedProbes = $jacocoInit_cachedProbes;
                    initialized = true;
                }
            }
        }
        return cachedProbes;
    }
}

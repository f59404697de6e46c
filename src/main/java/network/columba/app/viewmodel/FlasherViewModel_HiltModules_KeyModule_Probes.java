/*
 * Caches the JaCoCo probe array for FlasherViewModel_HiltModules.KeyModule after the first call,
 * which both its constructor and provide rely on.
 */
package network.columba.app.viewmodel;

public final class FlasherViewModel_HiltModules_KeyModule_Probes {
    private static volatile boolean initialized;
    private static Object cachedProbes;
    public static Object get() {
        if (!initialized) {
            synchronized(FlasherViewModel_HiltModules_KeyModule_Probes.class){
                // Only the first thread through the lock calls $jacocoInit; the rest find
                // initialized already true.
                if (!initialized) {
                    Object $jacocoInit_cachedProbes = FlasherViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
                    cachedProbes = $jacocoInit_cachedProbes;
                    initialized = true;
                }
            }
        }
        // Returns the same array on every call once initialized is set.
        return cachedProbes;
    }
}

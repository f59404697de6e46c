/*
 * Gives FlasherViewModel_HiltModules_KeyModule_Provide_LazyMapKey a single shared probe array,
 * fetched on the first get and reused afterwards.
 */
package network.columba.app.viewmodel;

public final class FlasherViewModel_HiltModules_KeyModule_Provide_LazyMapKey_Probes {
    /**
     * Volatile makes the write of cachedProbes visible to any thread that reads this flag as true.
     */
    private static volatile boolean initialized;
    private static Object cachedProbes;
    public static Object get() {
        if (!initialized) {
            synchronized(FlasherViewModel_HiltModules_KeyModule_Provide_LazyMapKey_Probes.class){
                if (!initialized) {
                    // The owner, name and type arguments are passed only to satisfy $jacocoInit's
                    // signature.
                    Object $jacocoInit_cachedProbes = FlasherViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
                    cachedProbes = $jacocoInit_cachedProbes;
                    initialized = true;
                }
            }
        }
        return cachedProbes;
    }
}

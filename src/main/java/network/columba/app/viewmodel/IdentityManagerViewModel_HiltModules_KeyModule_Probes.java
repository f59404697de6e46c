/*
 * Holds the probe array for IdentityManagerViewModel_HiltModules.KeyModule, fetched once through
 * $jacocoInit and shared by its constructor and provide.
 */
package network.columba.app.viewmodel;

public final class IdentityManagerViewModel_HiltModules_KeyModule_Probes {
    /**
     * Volatile for safe publication of cachedProbes between threads.
     */
    private static volatile boolean initialized;
    private static Object cachedProbes;
    public static Object get() {
        if (!initialized) {
            synchronized(IdentityManagerViewModel_HiltModules_KeyModule_Probes.class){
                // Second check under the lock so racing threads fetch the array once.
                if (!initialized) {
                    Object $jacocoInit_cachedProbes = IdentityManagerViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
                    cachedProbes = $jacocoInit_cachedProbes;
                    initialized = true;
                }
            }
        }
        return cachedProbes;
    }
}

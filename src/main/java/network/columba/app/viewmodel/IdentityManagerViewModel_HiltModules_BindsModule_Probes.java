/*
 * Caches the coverage array of IdentityManagerViewModel_HiltModules.BindsModule on first request,
 * using double-checked locking so its constructor never triggers a second fetch.
 */
package network.columba.app.viewmodel;

public final class IdentityManagerViewModel_HiltModules_BindsModule_Probes {
    private static volatile boolean initialized;
    private static Object cachedProbes;
    public static Object get() {
        // Once the flag is true, callers skip the lock entirely.
        if (!initialized) {
            synchronized(IdentityManagerViewModel_HiltModules_BindsModule_Probes.class){
                if (!initialized) {
                    Object $jacocoInit_cachedProbes = IdentityManagerViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
                    // Assigned before the flag so no thread sees initialized true with
                    // cachedProbes still null.
                    cachedProbes = $jacocoInit_cachedProbes;
                    initialized = true;
                }
            }
        }
        return cachedProbes;
    }
}

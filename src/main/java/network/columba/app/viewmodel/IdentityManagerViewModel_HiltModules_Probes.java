/*
 * Fetches the probe array for IdentityManagerViewModel_HiltModules on first use and returns that
 * cached array every time after.
 */
package network.columba.app.viewmodel;

public final class IdentityManagerViewModel_HiltModules_Probes {
    private static volatile boolean initialized;
    private static Object cachedProbes;
    public static Object get() {
        if (!initialized) {
            synchronized(IdentityManagerViewModel_HiltModules_Probes.class){
                // Rechecked while holding the class lock so $jacocoInit runs at most once.
                if (!initialized) {
                    Object $jacocoInit_cachedProbes = IdentityManagerViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
                    cachedProbes = $jacocoInit_cachedProbes;
                    initialized = true;
                }
            }
        }
        return cachedProbes;
    }
}

/*
 * Lazily obtains the coverage probe array for IdentityManagerViewModel_Factory and caches it, so
 * the constructor and all four methods share one array.
 */
package network.columba.app.viewmodel;

public final class IdentityManagerViewModel_Factory_Probes {
    private static volatile boolean initialized;
    private static Object cachedProbes;
    public static Object get() {
        if (!initialized) {
            // Only one thread at a time can reach the call to $jacocoInit.
            synchronized(IdentityManagerViewModel_Factory_Probes.class){
                if (!initialized) {
                    Object $jacocoInit_cachedProbes = IdentityManagerViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
                    cachedProbes = $jacocoInit_cachedProbes;
                    // Written after cachedProbes so the volatile flag publishes the finished
                    // value.
                    initialized = true;
                }
            }
        }
        return cachedProbes;
    }
}

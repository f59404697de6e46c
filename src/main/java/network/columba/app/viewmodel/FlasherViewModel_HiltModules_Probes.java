/*
 * Fetches and caches the probe array for FlasherViewModel_HiltModules itself, used only by its
 * private constructor, through double-checked locking.
 */
package network.columba.app.viewmodel;

public final class FlasherViewModel_HiltModules_Probes {
    private static volatile boolean initialized;
    private static Object cachedProbes;
    public static Object get() {
        if (!initialized) {
            synchronized(FlasherViewModel_HiltModules_Probes.class){
                // Rechecked after taking the lock so a second thread does not overwrite the cached
                // array.
                if (!initialized) {
                    Object $jacocoInit_cachedProbes = FlasherViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
                    cachedProbes = $jacocoInit_cachedProbes;
                    initialized = true;
                }
            }
        }
        return cachedProbes;
    }
}

/*
 * Guards the one-time call to DebugViewModel_HiltModules.KeyModule.$jacocoInit with a lock on this
 * class and rechecks the volatile flag inside the lock. KeyModule's constructor and provide both
 * reach their coverage slots through here.
 */
package network.columba.app.viewmodel;

// Lazily fetches the coverage probe array of DebugViewModel_HiltModules.KeyModule once.
public final class DebugViewModel_HiltModules_KeyModuleProbes {
    private static Object probes;
    private static volatile boolean initialized;
    public static Object get() {
        if (!initialized) {
            synchronized (DebugViewModel_HiltModules_KeyModuleProbes.class) {
                if (!initialized) {
                    probes = DebugViewModel_HiltModules.KeyModule.$jacocoInit(null, "$jacocoData", Object.class);
                    initialized = true;
                }
            }
        }
        return probes;
    }
}

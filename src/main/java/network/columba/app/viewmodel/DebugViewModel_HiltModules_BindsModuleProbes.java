/*
 * Serves probes for the nested BindsModule class. The unlocked volatile read is the fast path. The
 * locked recheck ensures that DebugViewModel_HiltModules.BindsModule.$jacocoInit is invoked once,
 * even when several first calls arrive together.
 */
package network.columba.app.viewmodel;

// Lazily fetches the coverage probe array of DebugViewModel_HiltModules.BindsModule once.
public final class DebugViewModel_HiltModules_BindsModuleProbes {
    private static Object probes;
    private static volatile boolean initialized;
    public static Object get() {
        if (!initialized) {
            synchronized (DebugViewModel_HiltModules_BindsModuleProbes.class) {
                if (!initialized) {
                    probes = DebugViewModel_HiltModules.BindsModule.$jacocoInit(null, "$jacocoData", Object.class);
                    initialized = true;
                }
            }
        }
        return probes;
    }
}

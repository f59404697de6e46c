/*
 * Uses the same double-checked pattern as the other probe holders. The volatile initialized flag
 * is set only after probes is assigned, so a thread that sees true reads the stored array. If
 * $jacocoInit throws, the flag stays false and a later call retries.
 */
package network.columba.app.viewmodel;

// Lazily fetches the coverage probe array of DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey once.
public final class DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes {
    private static Object probes;
    private static volatile boolean initialized;
    public static Object get() {
        if (!initialized) {
            synchronized (DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.class) {
                if (!initialized) {
                    probes = DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
                    initialized = true;
                }
            }
        }
        return probes;
    }
}

/*
 * Any thread that reads initialized as true also sees probes, because the volatile write comes
 * after the assignment. If $jacocoInit throws, the flag stays false and the next call retries.
 */
package network.columba.app.viewmodel;

// Lazily fetches the coverage probe array of DebugViewModel_HiltModules once.
public final class DebugViewModel_HiltModulesProbes {
    private static Object probes;
    private static volatile boolean initialized;
    public static Object get() {
        if (!initialized) {
            synchronized (DebugViewModel_HiltModulesProbes.class) {
                if (!initialized) {
                    probes = DebugViewModel_HiltModules.$jacocoInit(null, "$jacocoData", Object.class);
                    initialized = true;
                }
            }
        }
        return probes;
    }
}

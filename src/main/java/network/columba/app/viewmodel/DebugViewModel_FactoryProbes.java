/*
 * Checks the volatile flag twice, outside and inside the class lock, so only one thread runs
 * DebugViewModel_Factory.$jacocoInit. Later calls return the cached array without locking.
 */
package network.columba.app.viewmodel;

// Lazily fetches the coverage probe array of DebugViewModel_Factory once.
public final class DebugViewModel_FactoryProbes {
    private static Object probes;
    private static volatile boolean initialized;
    public static Object get() {
        if (!initialized) {
            synchronized (DebugViewModel_FactoryProbes.class) {
                if (!initialized) {
                    probes = DebugViewModel_Factory.$jacocoInit(null, "$jacocoData", Object.class);
                    initialized = true;
                }
            }
        }
        return probes;
    }
}

/*
 * InstanceHolder is a distinct class, so it gets its own probe array, separate from the factory's.
 * The flag is read without locking on the fast path and is rechecked under the class lock before
 * the single $jacocoInit call.
 */
package network.columba.app.viewmodel;

// Lazily fetches the coverage probe array of DebugViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder once.
public final class DebugViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes {
    private static Object probes;
    private static volatile boolean initialized;
    public static Object get() {
        if (!initialized) {
            synchronized (DebugViewModel_HiltModules_KeyModule_ProvideFactoryInstanceHolderProbes.class) {
                if (!initialized) {
                    probes = DebugViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.$jacocoInit(null, "$jacocoData", Object.class);
                    initialized = true;
                }
            }
        }
        return probes;
    }
}

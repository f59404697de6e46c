/*
 * Provides the probe array of the RnsCore factory, computed on the first get() call and reused by
 * every later call.
 */
package network.columba.app.rns.host.di;

// Lazily loads and caches the coverage probe array of the factory.
public final class ProcessAwareBackendModule_ProvideRnsCoreFactory$$ExternalSynthetic$Condy0 {
    private static Object CONST;
    /**
     * Volatile flag written after CONST so the cached array is visible to any thread that sees
     * true.
     */
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (ProcessAwareBackendModule_ProvideRnsCoreFactory$$ExternalSynthetic$Condy0.class) {
                if (!INITIALIZED) {
                    CONST = (Object) ProcessAwareBackendModule_ProvideRnsCoreFactory.$jacocoInit(null, "$jacocoData",
                            Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}

/*
 * Caches the probe array of the RnsBackend factory, loading it once through double-checked locking
 * on this class.
 */
package network.columba.app.rns.host.di;

// Lazily loads and caches the coverage probe array of the factory.
public final class ProcessAwareBackendModule_ProvideRnsBackendFactory$$ExternalSynthetic$Condy0 {
    private static Object CONST;
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (ProcessAwareBackendModule_ProvideRnsBackendFactory$$ExternalSynthetic$Condy0.class) {
                if (!INITIALIZED) {
                    CONST = (Object) ProcessAwareBackendModule_ProvideRnsBackendFactory.$jacocoInit(null, "$jacocoData",
                            Object.class);
                    // Set after CONST on purpose: the volatile write publishes the array to
                    // threads that later skip the lock.
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}

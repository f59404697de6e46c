/*
 * Lazily supplies the probe array for the RnsLxmf factory; after the first call, get() returns the
 * stored reference without locking.
 */
package network.columba.app.rns.host.di;

// Lazily loads and caches the coverage probe array of the factory.
public final class ProcessAwareBackendModule_ProvideRnsLxmfFactory$$ExternalSynthetic$Condy0 {
    private static Object CONST;
    /**
     * Written after CONST; being volatile, it makes that earlier write visible to readers that see
     * true.
     */
    private static volatile boolean INITIALIZED;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (ProcessAwareBackendModule_ProvideRnsLxmfFactory$$ExternalSynthetic$Condy0.class) {
                if (!INITIALIZED) {
                    CONST = (Object) ProcessAwareBackendModule_ProvideRnsLxmfFactory.$jacocoInit(null, "$jacocoData",
                            Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}
